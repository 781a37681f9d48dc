/*
 * Wraps a download callback for a wrapper URL. It logs the outcome together with the wrapper's URL
 * and the given url, then passes the result on.
 */
package io.privonor.wave

import kotlin.jvm.internal.Lambda

class WrapperDownloadCallback(
    private val callback: Function1<DownloadResult, Unit>,
    private val wrapper: CachedResource,
    private val url: String
) : Lambda<Unit>(1), Function1<DownloadResult, Unit> {
    override fun invoke(result: DownloadResult) {
        // A failure logs a warning with its cause. A success logs a trace under both the
        // AdResource and Network tags.
        when (result) {
            is DownloadFailure -> AppLogger.instance.logWarn(
                LogTag.AdResource,
                "Failed to download content from wrapper URL",
                result.cause,
                ArgKey.adUrl to wrapper.url,
                UrlKind.instance to url
            )

            is DownloadSuccess -> AppLogger.instance.logTrace(
                LogTag.AdResource,
                LogTag.Network,
                "Successfully downloaded content from wrapper URL",
                ArgKey.adUrl to wrapper.url,
                UrlKind.instance to url
            )
        }
        // Runs after logging, for every result, including one that matches neither branch.
        callback.invoke(result)
    }
}

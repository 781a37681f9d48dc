/*
 * When invoked, reports a creatives-show failure to the view model's event source, keyed by its ad
 * ID and carrying the listener and ad options.
 */
package io.privonor.wave

internal class FailureReporter(
    private val request: AdShowViewModel,
    private val listener: BaseAd,
    private val callback: AdOptions,
) : () -> Unit {

    override fun invoke() {
        request.eventSource.report(
            keyword = request.adId,
            request = CreativeRequest(
                request.adId,
                null,
                listener,
                callback,
                ErrorType.CREATIVES_SHOW_FAILURE,
            )
        )
    }
}

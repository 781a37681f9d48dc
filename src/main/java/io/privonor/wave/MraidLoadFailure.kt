package io.privonor.wave

/**
 * Reports that the bundled mraid.js could not be served to a slot's web view.
 */
internal class MraidLoadFailure(private val host: AdWebViewSlot, private val error: Exception) : () -> Unit {
    override fun invoke() {
        AppLogger.instance.logError(
            LogTag.WebView, "Failed to load MRAID script", error,
            ArgKey.instance to host.adId, ContextKey.instance to host.adContext
        )
    }
}

package io.privonor.wave

/**
 * Invoked on a video click; it logs the click and then reports it as a CTA click with no URL of its own.
 */
internal class VideoClickAction(
    private val controller: VideoAdPresenter
) : () -> Unit {
    override fun invoke() {
        // With no current ad, the trace is logged with no extra pairs.
        AppLogger.instance.logTrace(
            LogTag.Video,
            "Video was clicked",
            *controller.showViewModel.currentAd?.extraPairs() ?: arrayOf()
        )
        controller.showViewModel.onCtaClicked(null)
    }
}

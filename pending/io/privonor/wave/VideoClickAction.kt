package io.privonor.wave

/**
 * Invoked on a video click; it logs the click and then clears the view state's URL.
 */
internal class VideoClickAction(
    private val controller: VideoAdPresenter
) : () -> Unit {
    override fun invoke() {
        // With no current ad, the trace is logged with no extra pairs.
        AppLogger.logTrace(
            LogTag.Video,
            "Video was clicked",
            *controller.viewState.currentAd?.extraPairs() ?: arrayOf()
        )
        controller.viewState.setUrl(null)
    }
}

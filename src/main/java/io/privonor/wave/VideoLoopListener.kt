package io.privonor.wave

/**
 * Logs each new round of a looping video.
 */
internal class VideoLoopListener(private val presenter: VideoAdPresenter) : () -> Unit {
    override fun invoke() {
        AppLogger.instance.logTrace(LogTag.Video, "Video looped", *(presenter.showViewModel.currentAd?.extraPairs() ?: arrayOf()))
    }
}

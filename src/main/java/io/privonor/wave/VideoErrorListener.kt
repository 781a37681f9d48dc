package io.privonor.wave

/**
 * A video that fails to play is reported as a show failure of the main page, which moves on
 * without it.
 */
internal class VideoErrorListener(private val presenter: VideoAdPresenter) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        AppLogger.instance.logWarn(LogTag.Video, "Video playback failed", error, *(presenter.showViewModel.currentAd?.extraPairs() ?: arrayOf()))
        presenter.showViewModel.reportShowFailure(PlacementType.MAIN, MainPageFallback)
        presenter.destroyVideo()
    }
}

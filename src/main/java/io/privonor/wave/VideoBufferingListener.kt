package io.privonor.wave

/**
 * Logs when the video waits for data and when it goes on.
 */
internal class VideoBufferingListener(private val presenter: VideoAdPresenter) : (Boolean) -> Unit {
    override fun invoke(buffering: Boolean) {
        AppLogger.instance.logTrace(
            LogTag.Video,
            if (buffering) "Video is buffering" else "Video buffering ended",
            *(presenter.showViewModel.currentAd?.extraPairs() ?: arrayOf()),
        )
    }
}

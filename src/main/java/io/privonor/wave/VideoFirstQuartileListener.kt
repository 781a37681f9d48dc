package io.privonor.wave

// Reports the first quartile of the video to the view model.
internal class VideoFirstQuartileListener(private val listener: VideoAdPresenter) : (Long) -> Unit {
    override fun invoke(position: Long) {
        listener.showViewModel.onVideoProgress(VideoEvent.FIRST_QUARTILE, position)
        listener.showViewModel.sendTrackingPixels(VideoEvent.FIRST_QUARTILE)
    }
}

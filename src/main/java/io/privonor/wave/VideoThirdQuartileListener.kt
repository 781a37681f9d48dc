package io.privonor.wave

// Reports the third quartile of the video to the view model.
internal class VideoThirdQuartileListener(private val listener: VideoAdPresenter) : (Long) -> Unit {
    override fun invoke(position: Long) {
        listener.showViewModel.onVideoProgress(VideoEvent.THIRD_QUARTILE, position)
        listener.showViewModel.sendTrackingPixels(VideoEvent.THIRD_QUARTILE)
    }
}

package io.privonor.wave

// Reports the end of the video to its Tracking URLs and to the view model, which rewards it; the
// show moves on to its companion, or closes.
internal class VideoCompleteListener(private val listener: VideoAdPresenter) : (Long) -> Unit {
    override fun invoke(position: Long) {
        listener.showViewModel.onVideoProgress(VideoEvent.COMPLETE, position)
        listener.showViewModel.sendTrackingPixels(VideoEvent.COMPLETE)
        listener.destroyVideo()
    }
}

package io.privonor.wave

// Reports the end of the video to the view model, which rewards and closes it.
internal class VideoCompleteListener(private val listener: VideoAdPresenter) : (Long) -> Unit {
    override fun invoke(position: Long) {
        listener.showViewModel.onVideoProgress(VideoEvent.COMPLETE, position)
    }
}

package io.privonor.wave

// Reports the received value to the view model as the half-way progress point.
internal class HalfProgressListener(private val listener: VideoAdPresenter) : (Long) -> Unit {
    override fun invoke(duration: Long) {
        // The value is passed on unchanged; nothing here halves or range-checks it.
        listener.showViewModel.onVideoProgress(VideoEvent.HALF, duration)
        listener.showViewModel.sendTrackingPixels(VideoEvent.HALF)
    }
}

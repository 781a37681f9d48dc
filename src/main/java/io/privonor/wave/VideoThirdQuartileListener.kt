package io.privonor.wave

// Reports the third quartile of the video to the view model.
internal class VideoThirdQuartileListener(private val listener: VideoAdPresenter) : (Long) -> Unit {
    override fun invoke(position: Long) {
        listener.showViewModel.onVideoProgress(VideoEvent.THIRD_QUARTILE, position)
        (listener.showViewModel.currentAd as? VastAd)?.trackingEvents?.eventUrls?.get(VideoEvent.THIRD_QUARTILE)?.urls
            ?.forEach { url -> TaskExecutor.execute { WaveServices.adTrackingSender.value.send(url) } }
    }
}

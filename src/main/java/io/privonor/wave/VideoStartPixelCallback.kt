package io.privonor.wave

/**
 * Reports the video-start pixels of a VAST video to their URLs, off the main thread.
 */
internal class VideoStartPixelCallback(private val presenter: VideoAdPresenter, private val ad: VastAd) : () -> Unit {
    override fun invoke() {
        val urls = ad.creativeInfo?.video?.videoConfig?.eventUrls?.urls ?: return
        AppLogger.instance.logTrace(LogTag.Tracking, "Sending video start pixels", *ad.extraPairs())
        urls.forEach { url -> TaskExecutor.execute { WaveServices.adTrackingSender.value.send(url) } }
    }
}

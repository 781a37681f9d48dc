package io.privonor.wave

/**
 * Reports the creative-view pixels of a VAST video's creative to their URLs, off the main thread.
 */
internal class CreativeViewPixelCallback(private val presenter: VideoAdPresenter, private val ad: VastAd) : () -> Unit {
    override fun invoke() {
        val urls = ad.creativeInfo?.video?.creative?.eventUrls?.urls ?: return
        AppLogger.instance.logTrace(LogTag.Tracking, "Sending creative view pixels", *ad.extraPairs())
        urls.forEach { url -> TaskExecutor.execute { WaveServices.adTrackingSender.value.send(url) } }
    }
}

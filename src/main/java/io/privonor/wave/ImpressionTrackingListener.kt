package io.privonor.wave

/** A shown ad's impression requests its impression URL, off the calling thread; an ad without one sends nothing. */
class ImpressionTrackingListener(private val tracker: ImpressionTracker) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        val url = event.ad.impressionUrl ?: return
        AppLogger.instance.logTrace(LogTag.ImpressionTracking, LogTag.Network, "Sending impression pixel", *event.ad.extraPairs())
        TaskExecutor.execute { tracker.sender.send(url) }
    }
}

package io.privonor.wave

/** A shown ad's impression goes out as an iect tracking event; once sent, it is logged (IectSentLogger). */
class IectListener(private val service: IectService) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        service.tracker.track(EventType2.IECT, null, event.ad, IectSentLogger(event))
    }
}

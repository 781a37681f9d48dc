package io.privonor.wave

/**
 * Reports each click on a shown ad to the backend as a server-to-server click: an external event
 * carrying the ad's context (AdResponseBuilder).
 */
class ClickListener(private val dependencies: AdDependencies) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        sendS2sEvent(dependencies, event, EventMetadata.CLICK) { e ->
            AppLogger.instance.logError(LogTag.S2S, LogTag.Network, "Failed to send S2S click event", e, *event.ad.extraPairs())
        }
    }
}

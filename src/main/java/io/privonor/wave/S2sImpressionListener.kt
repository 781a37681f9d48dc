package io.privonor.wave

import java.util.Calendar
import okio.ByteString

/**
 * Reports each shown ad to the backend as a server-to-server impression: an external event
 * carrying the ad's context (AdResponseBuilder).
 */
class S2sImpressionListener(private val dependencies: AdDependencies) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        sendS2sEvent(dependencies, event, EventMetadata.IMPRESSION) { e ->
            AppLogger.instance.logError(LogTag.S2S, LogTag.Network, "Failed to send S2S impression event", e, *event.ad.extraPairs())
        }
    }
}

/**
 * Sends the event as an external event of the given kind, stamped with the event's time (or now)
 * and the context of its ad and show options.
 */
internal fun sendS2sEvent(dependencies: AdDependencies, event: AnalyticsEvent, kind: EventMetadata, onError: (Throwable) -> Unit) {
    val time = event.timestamp ?: System.currentTimeMillis()
    val context = dependencies.adResponseBuilder.buildRequest(event.ad, null, event.info.currentOptions)
    val envelope = AdEnvelope(
        request = Timestamp(time, if (time <= 0L) 0 else Calendar.getInstance().timeZone.getOffset(time) / 1000, ByteString.EMPTY),
        placement = context,
        source = kind
    )
    AppLogger.instance.logTrace(LogTag.S2S, LogTag.Network, "Sending S2S ${kind.name.lowercase()} event", *event.ad.extraPairs())
    WaveServices.logEventSender.value.sendEvent(envelope, {}, onError)
}

/*
 * Function that ignores its Unit argument and writes a debug log tagged for tracking and network
 * with the event type and event id.
 */
package io.privonor.wave

import kotlin.Unit

/**
 * Logs that an ad event was sent successfully.
 */
class AdEventTrackingLambda(
    @JvmField val tracker: EventType2,
    @JvmField val eventId: String,
    @JvmField val extras: AdInfo2?,
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        // When extras is null, an empty array is spread, so only the two fixed pairs are logged.
        AppLogger.instance.logDebug(
            LogTag.Tracking, LogTag.Network, "Successfully sent ad event",
            LogKeys.eventType to tracker,
            ArgKey.eventId to eventId,
            *(extras?.extraPairs() ?: arrayOf()),
        )
    }
}

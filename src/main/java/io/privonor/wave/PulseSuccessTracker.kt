/*
 * Logs at debug level, under both the Pulse and Network tags, that a Pulse event was sent, with
 * the trigger source name and the three ids captured at construction.
 */
package io.privonor.wave

/** Logs a Pulse event the backend has taken. */
internal class PulseSuccessTracker(
    private val action: NamedAction,
    private val eventUuid: String,
    private val requestId: String,
    private val auctionId: String,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        AppLogger.instance.logDebug(
            LogTag.Pulse,
            LogTag.Network,
            "Pulse event sent",
            "TriggerType" to action.source.name,
            "EventUuid" to eventUuid,
            "RequestId" to requestId,
            "AuctionId" to auctionId,
        )
    }
}

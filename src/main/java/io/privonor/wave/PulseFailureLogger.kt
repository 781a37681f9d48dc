/*
 * Logs a warning when a pulse event fails to send, tagged with the action source name and with the
 * event UUID, request id and auction id captured at construction.
 */
package io.privonor.wave

internal class PulseFailureLogger(
    private val action: NamedAction,
    private val eventUuid: String,
    private val requestId: String,
    private val auctionId: String,
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        AppLogger.instance.logWarn(
            LogTag.Pulse,
            LogTag.Network,
            "Failed to send pulse event",
            exception,
            "TriggerType" to action.source.name,
            "EventUuid" to eventUuid,
            "RequestId" to requestId,
            "AuctionId" to auctionId,
        )
    }
}

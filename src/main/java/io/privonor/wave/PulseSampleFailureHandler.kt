/*
 * Logs a failed pulse raw-sample send as an error tagged Pulse and Network, attaching the
 * exception, the trigger type name and the event UUID.
 */
package io.privonor.wave

class PulseSampleFailureHandler(private val triggerType: TriggerType, private val eventUuid: String) :
    (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        AppLogger.instance.logError(
            LogTag.Pulse,
            LogTag.Network,
            "Failed to send pulse raw samples",
            exception,
            "TriggerType" to triggerType.name,
            "EventUuid" to eventUuid
        )
    }
}

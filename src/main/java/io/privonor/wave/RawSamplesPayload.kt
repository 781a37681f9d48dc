package io.privonor.wave

/** Logs the raw samples sent with a Pulse event, once the backend has taken them. */
internal class RawSamplesPayload(
    private val triggerType: TriggerType,
    private val eventUuid: String,
    private val motionRecords: List<*>,
    private val ambientRecords: List<*>,
    private val eventRecords: List<*>,
) : () -> Unit {
    override fun invoke() {
        AppLogger.instance.logDebug(
            LogTag.Pulse,
            LogTag.Network,
            "Pulse raw samples sent",
            "TriggerType" to triggerType.name,
            "EventUuid" to eventUuid,
            "Motion" to motionRecords.size,
            "Ambient" to ambientRecords.size,
            "Event" to eventRecords.size,
        )
    }
}

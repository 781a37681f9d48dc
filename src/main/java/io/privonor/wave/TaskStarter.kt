package io.privonor.wave

import java.util.UUID

/** Sends the Logger impression event of an ad a task's network showed. */
class TaskStarter(
    private val dispatcher: TaskManager,
    private val task: TaskItem,
) : (PlacementKind, MediatedAdInfo) -> Unit {
    override fun invoke(network: PlacementKind, adInfo: MediatedAdInfo) {
        dispatcher.logEventSender.logEvent(network.eventType, adInfo, UUID.randomUUID().toString(), EventMetadata.IMPRESSION,
            LoggerImpressionAction(network, adInfo)) {
            AppLogger.instance.logWarn(LogTag.Logger, LogTag.Network, network.logTag, "Failed to send Logger impression event", it,
                "Format" to task.format.name, *QueryParamsBuilder.buildQueryParams(adInfo).toTypedArray())
        }
    }
}

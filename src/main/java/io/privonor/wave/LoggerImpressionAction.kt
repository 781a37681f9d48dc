/*
 * Logs a debug record that a Logger impression was sent, tagged with the network's log tag. The
 * record carries query parameters built from the mediated ad info.
 */
package io.privonor.wave

import kotlin.Unit

class LoggerImpressionAction(
    private val network: PlacementKind,
    private val payload: MediatedAdInfo
) : () -> Unit {
    override fun invoke() {
        // The list is spread into logDebug's varargs, so each built parameter becomes its own log
        // argument.
        val params = QueryParamsBuilder.buildQueryParams(payload)

        AppLogger.instance.logDebug(
            LogTag.Logger,
            LogTag.Network,
            network.logTag,
            "Successfully sent Logger impression event",
            *params.toTypedArray()
        )
    }
}

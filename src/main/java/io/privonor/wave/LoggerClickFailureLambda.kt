/*
 * Error callback for a click-through send: it turns the ad info into query-parameter pairs and
 * logs a warning carrying the throwable, the value and those pairs.
 */
package io.privonor.wave

/**
 * Logs failures from sending a click-through event to Logger.
 */
class LoggerClickFailureLambda(
    @JvmField val logger: PlacementKind,
    @JvmField val value: String,
    @JvmField val sink: MediatedAdInfo,
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // These pairs are rebuilt from sink on every call and spread after the value pair.
        val params = QueryParamsBuilder.buildQueryParams(sink)
        AppLogger.instance.logWarn(
            LogTag.Logger,
            LogTag.Network,
            logger.logTag,
            "Failed to send Logger click event",
            p1,
            "Value" to value,
            *params.toTypedArray(),
        )
    }
}

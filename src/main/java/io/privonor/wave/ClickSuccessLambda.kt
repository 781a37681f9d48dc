package io.privonor.wave

/** Logs a Logger click event the backend took. */
class ClickSuccessLambda(
    @JvmField val network: PlacementKind,
    @JvmField val value: String,
    @JvmField val adInfo: MediatedAdInfo,
) : () -> Unit {
    override fun invoke() {
        AppLogger.instance.logDebug(
            LogTag.Logger,
            LogTag.Network,
            network.logTag,
            "Successfully sent Logger click event",
            "Value" to value,
            *QueryParamsBuilder.buildQueryParams(adInfo).toTypedArray(),
        )
    }
}

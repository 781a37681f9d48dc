/*
 * Receives impression and error callbacks for one task item. An impression is logged with the
 * network, the format and the ad-info query parameters. It is then reported to the item's sink and
 * passed to the starter. An error is only logged.
 */
package io.privonor.wave

class ImpressionLogger(
    @JvmField val item: TaskItem,
    private val starter: TaskStarter,
    private val clickHandler: PostClickEventHandler,
) : AdInfoCallback {

    override fun logImpression(adInfo: MediatedAdInfo) {
        AppLogger.instance.logDebug(
            LogTag.Logger,
            item.network.logTag,
            "Logger impression received",
            "Network" to item.network.name,
            "Format" to item.format.name,
            *QueryParamsBuilder.buildQueryParams(adInfo).toTypedArray(),
        )
        item.sink.onAdShown(adInfo)
        // The starter is called after the sink, with the same network and ad info.
        starter(item.network, adInfo)
    }

    override fun logError(throwable: Throwable) {
        AppLogger.instance.logError(
            LogTag.Logger,
            item.network.logTag,
            "Logger error received for Network " + item.network.name,
            throwable,
            "Network" to item.network.name,
        )
    }
}

/*
 * Handles a failed server-to-server click send: logs it with the click id and request pairs, then
 * still notifies the ad's click listeners.
 */
package io.privonor.wave

class S2sClickErrorHandler(
    private val adRequest: AdInfo2,
    private val eventBus: AdDependencies,
    private val clickId: String
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        AppLogger.instance.logError(
            LogTag.S2S,
            LogTag.Network,
            "Failed to send S2S click event",
            e,
            LogKey.clickId to clickId,
            *adRequest.extraPairs()
        )
        val clickEvent = ClickEvent(null, null)
        // If no listeners are registered for the ad id, nothing is called.
        eventBus.adEventSource.clickListeners[adRequest.id]?.forEach { listener ->
            listener(clickEvent)
        }
    }
}

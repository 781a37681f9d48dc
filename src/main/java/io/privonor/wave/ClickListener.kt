package io.privonor.wave

import java.util.UUID

/**
 * Reports each click on a shown ad to the backend as a server-to-server click: an external event
 * carrying the ad's context (AdResponseBuilder). A click that can't be sent is logged under an id
 * of its own, and the ad's click listeners hear it went nowhere.
 */
class ClickListener(private val dependencies: AdDependencies) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        sendS2sEvent(dependencies, event, EventMetadata.CLICK) { e ->
            S2sClickErrorHandler(event.ad, dependencies, UUID.randomUUID().toString())(e as? Exception ?: Exception(e))
        }
    }
}

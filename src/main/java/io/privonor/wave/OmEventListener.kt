package io.privonor.wave

/**
 * Hands each ad event to the OM session manager, which ends the ad's OM sessions when it is over.
 */
class OmEventListener(private val manager: OmSessionManager) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        OmSessionManager.onAdEvent(manager, event)
    }
}

package io.privonor.wave

/**
 * Hands an event of a VAST ad to the OM tracker of the ad's video session, if one was started, as
 * a media event.
 */
internal class AdEventTask(
    private val manager: OmSessionManager,
    private val event: AnalyticsEvent,
) : () -> Unit {
    override fun invoke() {
        manager.sessionCacheLazy.value["${event.ad.id}_${OmCreativeType.NativeVideo.name}"]
            ?.dispatch(TimestampedResult(event, event.timestamp))
    }
}

package io.privonor.wave

/**
 * One event of an ad's show: the ad, what happened, which creative of the show it concerns
 * (component) and the show options it came with (info), with the time it was taken if given.
 */
open class AnalyticsEvent @JvmOverloads constructor(
    @JvmField val ad: BaseAd,
    @JvmField val type: EventType,
    placement: PlacementType,
    options: ShowSnapshot,
    @JvmField val timestamp: Long? = null
) {
    @JvmField
    val component: PlacementType = placement

    @JvmField
    val info: ShowSnapshot = options
}

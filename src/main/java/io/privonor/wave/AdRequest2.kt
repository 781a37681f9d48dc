package io.privonor.wave

/**
 * One show of a loaded ad: the ad, and the message the loader's listener is sent when it is shown.
 */
class AdRequest2(@JvmField val ad: ShownAd, @JvmField val message: String) {
    /** The ad being shown; its placement, when known, says how much a rewarded show earns. */
    class ShownAd(@JvmField val config: ShowConfig)

    class ShowConfig(@JvmField val placement: RewardPlacement?)

    class RewardPlacement(@JvmField val rewardAmount: Float?)
}

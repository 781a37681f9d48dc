package io.privonor.wave

import io.privonor.wave.ad.AdType

/**
 * One show of a loaded ad: the ad, and the message the loader's listener is sent when it is shown.
 */
class AdShowRequest(@JvmField val ad: ShownAd, @JvmField val message: String) {
    /**
     * The ad being shown, its type and the placement it is shown for; its config's placement, when
     * known, says how much a rewarded show earns.
     */
    class ShownAd(@JvmField val config: ShowConfig, private val type: AdType, @JvmField val placementId: String) {
        fun adType(): AdType = type

        /** Interstitial and rewarded ads take the whole screen; a banner sits in the app's own view. */
        fun isFullscreen(): Boolean = type != AdType.BANNER
    }

    class ShowConfig(@JvmField val placement: RewardPlacement?)

    class RewardPlacement(@JvmField val rewardAmount: Float?)
}

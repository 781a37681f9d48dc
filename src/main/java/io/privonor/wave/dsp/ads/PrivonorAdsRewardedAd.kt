package io.privonor.wave.dsp.ads

/**
 * A loaded rewarded ad, as handed to the app: the ad the load returned, the request that asked for
 * it, the ad token it was loaded with and the app's placement it was loaded for.
 */
class PrivonorAdsRewardedAd(
    val ad: String,
    val requestId: String,
    val adToken: String,
) {
    lateinit var placementId: String
        internal set
}

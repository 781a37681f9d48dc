package io.privonor.wave.dsp.ads

/**
 * A loaded rewarded ad, as handed to the app: the ad the load returned, the request that asked for
 * it and the ad token it was loaded with.
 */
class PrivonorAdsRewardedAd(
    val ad: String,
    val requestId: String,
    val adToken: String,
)

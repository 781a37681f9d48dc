package io.privonor.wave.dsp.ads

/**
 * A loaded interstitial ad, as handed to the app: the ad the load returned, the placement it was
 * loaded for and the ad token it was loaded with.
 */
class PrivonorAdsInterstitialAd(
    val ad: String,
    val placementId: String,
    val adToken: String,
)

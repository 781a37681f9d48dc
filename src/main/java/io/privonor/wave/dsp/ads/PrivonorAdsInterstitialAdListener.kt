package io.privonor.wave.dsp.ads

/**
 * The app's listener for an interstitial ad load: one call, either the loaded ad or the failure.
 */
interface PrivonorAdsInterstitialAdListener {
    fun onAdLoaded(ad: PrivonorAdsInterstitialAd)
    fun onAdLoadFailed(exception: PrivonorAdsAdLoadFailureException)
}

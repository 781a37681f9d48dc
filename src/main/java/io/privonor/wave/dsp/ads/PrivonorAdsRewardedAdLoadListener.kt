package io.privonor.wave.dsp.ads

/**
 * The app's listener for a rewarded ad load: one call, either the loaded ad or the failure.
 */
interface PrivonorAdsRewardedAdLoadListener {
    fun onAdLoaded(ad: PrivonorAdsRewardedAd)

    fun onAdLoadFailed(exception: PrivonorAdsAdLoadFailureException)
}

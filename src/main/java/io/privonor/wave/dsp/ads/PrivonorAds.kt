package io.privonor.wave.dsp.ads

import io.privonor.wave.InterstitialLoadLambda
import io.privonor.wave.WaveServices
import io.privonor.wave.ad.AdType

/**
 * The app's ad loads, for a placement and the ad token its bid won with. Each listener hears once,
 * on the main thread.
 */
object PrivonorAds {
    @JvmStatic
    fun loadInterstitialAd(placementId: String, adToken: String, listener: PrivonorAdsInterstitialAdListener) {
        InterstitialLoadLambda(placementId, adToken, listener).invoke()
    }

    @JvmStatic
    fun loadRewardedAd(placementId: String, adToken: String, listener: PrivonorAdsRewardedAdLoadListener) {
        WaveServices.adServices.value.load(placementId, adToken, AdType.VIDEO_REWARDED, listener)
    }
}

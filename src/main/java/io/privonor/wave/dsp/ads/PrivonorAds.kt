package io.privonor.wave.dsp.ads

import io.privonor.wave.AdEventListener
import io.privonor.wave.AdLookup
import io.privonor.wave.AdShowRequest
import io.privonor.wave.InterstitialAdShowTask
import io.privonor.wave.InterstitialLoadLambda
import io.privonor.wave.RewardedAdShowTask
import io.privonor.wave.TaskExecutor
import io.privonor.wave.WaveServices
import io.privonor.wave.ad.AdType
import io.privonor.wave.sdk.PrivonorAdShowListener
import io.privonor.wave.sdk.PrivonorRewardedAdShowListener

/**
 * The app's ad loads, for a placement and the ad token its bid won with, and the shows of the ads
 * they load. Each load listener hears once, on the main thread; a show listener hears the show
 * (shown, rewarded, closed or failed) on the main thread.
 */
object PrivonorAds {
    /**
     * A bidding token for the app's next bid: the listener hears it once, off the main thread, or
     * hears "" when none could be made.
     */
    @JvmStatic
    fun getBiddingToken(listener: BiddingTokenListener) {
        val start = System.currentTimeMillis()
        TaskExecutor.execute { WaveServices.bidTokenGenerator.value.generateBidToken(listener, start, null, null) }
    }

    @JvmStatic
    fun loadInterstitialAd(placementId: String, adToken: String, listener: PrivonorAdsInterstitialAdListener) {
        InterstitialLoadLambda(placementId, adToken, listener).invoke()
    }

    @JvmStatic
    fun loadRewardedAd(placementId: String, adToken: String, listener: PrivonorAdsRewardedAdLoadListener) {
        WaveServices.adServices.value.load(placementId, adToken, AdType.VIDEO_REWARDED, listener)
    }

    @JvmStatic
    fun showInterstitialAd(ad: PrivonorAdsInterstitialAd, listener: PrivonorAdShowListener) {
        val request = AdShowRequest(AdShowRequest.ShownAd(AdShowRequest.ShowConfig(null), AdType.INTERSTITIAL, ad.placementId), ad.adToken)
        val task = InterstitialAdShowTask(request, listener, loaderOf(AdType.INTERSTITIAL), WaveServices.clockProvider.value)
        WaveServices.experimentRepository.value.show(ad.ad, ad.placementId, AdType.INTERSTITIAL, task)
    }

    @JvmStatic
    fun showRewardedAd(ad: PrivonorAdsRewardedAd, listener: PrivonorRewardedAdShowListener) {
        val request = AdShowRequest(AdShowRequest.ShownAd(AdShowRequest.ShowConfig(null), AdType.VIDEO_REWARDED, ad.placementId), ad.adToken)
        val task = RewardedAdShowTask(request, listener, loaderOf(AdType.VIDEO_REWARDED), WaveServices.clockProvider.value)
        WaveServices.experimentRepository.value.show(ad.ad, ad.placementId, AdType.VIDEO_REWARDED, task)
    }

    /** The SDK's loader of the ad type, told of a show when it closes; null when none loads it. */
    private fun loaderOf(adType: AdType) = AdLookup {
        listOf<AdEventListener>(WaveServices.interstitialAdLoader.value).firstOrNull { it.adType == adType }
    }
}

package io.privonor.wave

import com.squareup.wire.GrpcCall
import io.privonor.wave.ad.AdType
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadFailureException
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAd
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAdListener
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAd
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdLoadListener
import java.io.IOException
import java.util.UUID
import okio.ByteString

/**
 * The app's ad loads: asks the backend for the markup of the auction the ad token names, then
 * reports the loaded ad or the failure to the app's listener on the main thread.
 */
class AdServices(private val sspService: SspService) {
    fun load(placementId: String, adToken: String, adType: AdType, listener: PrivonorAdsInterstitialAdListener) {
        fetch(adToken, adType, { adm ->
            TaskExecutor.post { listener.onAdLoaded(PrivonorAdsInterstitialAd(adm, placementId, adToken)) }
        }, { exception -> TaskExecutor.post { listener.onAdLoadFailed(exception) } })
    }

    /** A mediation network's interstitial load, for the ad its load config names. */
    fun load(placementId: String, ad: AdEvent, listener: PrivonorAdsInterstitialAdListener) {
        load(placementId, ad.adToken, AdType.INTERSTITIAL, listener)
    }

    fun load(placementId: String, adToken: String, adType: AdType, listener: PrivonorAdsRewardedAdLoadListener) {
        val requestId = UUID.randomUUID().toString()
        // The loaded ad keeps the placement it was loaded for.
        val placed = object : PrivonorAdsRewardedAdLoadListener by listener {
            override fun onAdLoaded(ad: PrivonorAdsRewardedAd) = listener.onAdLoaded(ad.also { it.placementId = placementId })
        }
        fetch(adToken, adType, RewardedAdCreator(requestId, adToken, placed),
            RewardedAdLoadFailureHandler(placementId, requestId, listener))
    }

    private fun fetch(
        adToken: String,
        adType: AdType,
        onLoaded: (String) -> Unit,
        onFailed: (PrivonorAdsAdLoadFailureException) -> Unit,
    ) {
        sspService.GetAdm().enqueue(GetAdmRequest(adToken, ByteString.EMPTY),
            object : GrpcCall.Callback<GetAdmRequest, GetAdmResponse> {
                override fun onSuccess(call: GrpcCall<GetAdmRequest, GetAdmResponse>, response: GetAdmResponse) {
                    onLoaded(response.adm)
                }

                override fun onFailure(call: GrpcCall<GetAdmRequest, GetAdmResponse>, exception: IOException) {
                    onFailed(PrivonorAdsAdLoadFailureException("Failed to load $adType ad", exception))
                }
            })
    }
}

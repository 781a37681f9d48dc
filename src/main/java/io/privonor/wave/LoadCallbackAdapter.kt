package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadFailureException
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAd
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAdListener

/** Hands an interstitial load's outcome to the mediation session that asked for it. */
class LoadCallbackAdapter(private val session: LoadCallback) : PrivonorAdsInterstitialAdListener {
    override fun onAdLoaded(ad: PrivonorAdsInterstitialAd) {
        session.onSuccess(ad)
    }

    override fun onAdLoadFailed(exception: PrivonorAdsAdLoadFailureException) {
        session.onFailure(LoadError(exception.message.orEmpty(), exception))
    }
}

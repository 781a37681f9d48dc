package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAd

/** A mediation network's load session: told once of the loaded ad or of the failure. */
interface LoadCallback {
    fun onSuccess(ad: PrivonorAdsInterstitialAd)

    fun onFailure(error: WaveError)
}

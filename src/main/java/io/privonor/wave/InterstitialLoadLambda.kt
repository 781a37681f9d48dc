/*
 * When invoked, asks the shared ad services to load an interstitial for the stored placement and
 * ad unit, reporting to listener.
 */
package io.privonor.wave

import io.privonor.wave.ad.AdType
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAdListener

internal class InterstitialLoadLambda(
    val placement: String,
    val adUnitId: String,
    val listener: PrivonorAdsInterstitialAdListener
) : () -> Unit {
    override fun invoke() {
        WaveServices.adServices.value.load(placement, adUnitId, AdType.INTERSTITIAL, listener)
    }
}

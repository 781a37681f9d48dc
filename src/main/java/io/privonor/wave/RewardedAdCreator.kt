/*
 * Given an ad value string, builds a rewarded ad with the stored request id and token, then posts
 * a task that reports the loaded ad to the listener.
 */
package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAd
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdLoadListener

internal class RewardedAdCreator(
    private val requestId: String,
    private val adToken: String,
    private val listener: PrivonorAdsRewardedAdLoadListener,
) : (String) -> Unit {
    override fun invoke(argValue: String) {
        val ad = PrivonorAdsRewardedAd(argValue, requestId, adToken)
        TaskExecutor.post(RewardedAdLoadSuccessCallback(adToken, requestId, argValue, listener, ad))
    }
}

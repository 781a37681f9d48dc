/*
 * Wraps a rewarded ad load failure, with its placement, request id and listener, into an
 * ErrorEvent and hands it to TaskExecutor.post rather than calling the listener itself.
 */
package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadFailureException
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdLoadListener

class RewardedAdLoadFailureHandler(
    private val placementId: String,
    private val requestId: String,
    private val listener: PrivonorAdsRewardedAdLoadListener
) :
    (PrivonorAdsAdLoadFailureException) -> Unit {
    override fun invoke(exception: PrivonorAdsAdLoadFailureException) {
        TaskExecutor.post(
            ErrorEvent(
                placementId,
                requestId,
                listener,
                exception
            )
        )
    }
}

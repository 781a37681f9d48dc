package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadFailureException
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdLoadListener

/**
 * A failed rewarded load on its way to the app: logs it, then hands the exception to the listener.
 */
internal class ErrorEvent(
    private val placementId: String,
    private val requestId: String,
    private val listener: PrivonorAdsRewardedAdLoadListener,
    private val exception: PrivonorAdsAdLoadFailureException,
) : () -> Unit {
    override fun invoke() {
        AppLogger.instance.logTrace(
            LogTag.Callback,
            LogTag.Load,
            "Calling load failure listener",
            "PlacementId" to placementId,
            RequestIdType to requestId,
        )
        listener.onAdLoadFailed(exception)
    }
}

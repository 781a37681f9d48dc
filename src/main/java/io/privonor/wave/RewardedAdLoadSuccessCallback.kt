/*
 * Reports a loaded rewarded ad by writing a trace with the rewarded video format, the token, the
 * request id and the argument value, and then calling the listener's onAdLoaded with the ad.
 */
package io.privonor.wave

import io.privonor.wave.ad.AdType
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAd
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdLoadListener

internal class RewardedAdLoadSuccessCallback(
    private val adToken: String,
    private val requestId: String,
    private val argValue: String,
    private val listener: PrivonorAdsRewardedAdLoadListener,
    private val ad: PrivonorAdsRewardedAd,
) : () -> Unit {
    override fun invoke() {
        AppLogger.instance.logTrace(
            LogTag.Callback,
            LogTag.Load,
            "Calling load success listener",
            AdFormatKind.instance to AdType.VIDEO_REWARDED,
            AdTokenType.INSTANCE to adToken,
            RequestIdType to requestId,
            ArgKey to argValue,
        )
        // The trace is written first, so it is recorded even if the listener throws.
        listener.onAdLoaded(ad)
    }
}

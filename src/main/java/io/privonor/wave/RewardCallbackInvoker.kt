/*
 * When invoked, passes the placement's reward amount, or 0f if it is absent, only to a rewarded-ad
 * show listener.
 */
package io.privonor.wave

import io.privonor.wave.sdk.PrivonorRewardedAdShowListener

class RewardCallbackInvoker(private val task: AbstractAdShowHandler) : () -> Unit {
  override fun invoke() {
      (task.showListener as? PrivonorRewardedAdShowListener)?.onAdRewarded(task.request.ad.config.placement?.rewardAmount ?: 0f)
  }
}

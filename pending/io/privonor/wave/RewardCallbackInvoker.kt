package io.privonor.wave

/**
 * Does nothing without a listener. A missing placement or reward amount is reported as 0f.
 */
fun RewardCallbackInvoker(task: RewardedShowTask): () -> Unit = {
      task.listener?.onAdRewarded(task.request.ad.config.placement?.rewardAmount ?: 0f)
  }

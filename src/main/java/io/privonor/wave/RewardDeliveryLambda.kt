/*
 * Tracks REWARD_DELIVERED for a reward result, but only when RewardChecks accepts the reward's id.
 */
package io.privonor.wave

internal class RewardDeliveryLambda(private val tracker: RewardTracker) : (RewardResult) -> Unit {

    override fun invoke(rewardStatus: RewardResult) {
        if (RewardChecks.isDeliverable(rewardStatus.reward.id)) {
            RewardTracker.trackEvent(tracker, EventType2.REWARD_DELIVERED, rewardStatus.reward)
        }
    }
}

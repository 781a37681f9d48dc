package io.privonor.wave

/**
 * How a full-screen video shows its progress: a circle, the reward countdown, or both.
 */
enum class ProgressIndicator {
    CIRCLE,
    REWARD,
    REWARD_CIRCLE,
}

package io.privonor.wave

/**
 * What the SDK does now: only tracking, or serving an ad it holds.
 */
enum class ServingPhase {
    TRACKING,
    SERVING,
}

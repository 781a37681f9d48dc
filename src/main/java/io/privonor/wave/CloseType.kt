package io.privonor.wave

/**
 * The kind of close control an ad's config asks for.
 */
enum class CloseType {
    FAST_FORWARD,
    SKIP,
    CLOSE,
    REWARD_GRANTED_SKIP,
    REWARD_GRANTED_CLOSE,
}

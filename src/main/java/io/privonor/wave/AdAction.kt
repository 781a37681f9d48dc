package io.privonor.wave

/**
 * Which close control of the ad screen a close goes through: the close button or the skip button.
 */
enum class AdAction {
    CLOSE,
    SKIP,
}

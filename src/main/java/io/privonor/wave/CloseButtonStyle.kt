package io.privonor.wave

/**
 * The shape of the ad screen's close button.
 */
enum class CloseButtonStyle {
    CIRCLE,
}

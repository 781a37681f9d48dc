package io.privonor.wave

/**
 * The effect that draws attention to a VAST ad's call-to-action.
 */
enum class CtaAnimation {
    WOBBLE,
    SCALE,
    OPACITY,
    SPARKLES,
}

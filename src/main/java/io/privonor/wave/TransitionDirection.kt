package io.privonor.wave

/**
 * The direction in which a VAST ad's call-to-action container slides in.
 */
enum class TransitionDirection {
    START_TO_END,
    END_TO_START,
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT,
    TOP_TO_BOTTOM,
    BOTTOM_TO_TOP,
    TOP_LEFT_TO_BOTTOM_RIGHT,
    TOP_RIGHT_TO_BOTTOM_LEFT,
}

package io.privonor.wave

/**
 * How a VAST video plays: LOOP starts it over at its end.
 */
enum class PlaybackMode {
    LOOP,
}

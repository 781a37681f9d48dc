package io.privonor.wave

/**
 * The state of the video player.
 */
enum class PlaybackState {
    PLAYING,
    PAUSED,
    COMPLETED,
}

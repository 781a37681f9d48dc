package io.privonor.wave

/**
 * Pairs a playback position with the action to run at it.
 */
data class PlaybackPositionListener(val position: Long, val listener: () -> Unit)

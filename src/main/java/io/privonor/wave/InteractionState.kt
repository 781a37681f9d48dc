package io.privonor.wave

/**
 * The video playback of a show when an event is taken: started, position and duration (ms), and
 * whether it may be skipped.
 */
class InteractionState(
    @JvmField val videoStarted: Boolean,
    @JvmField val videoPosition: Long?,
    @JvmField val videoDuration: Long?,
    @JvmField val isSkippable: Boolean?,
)

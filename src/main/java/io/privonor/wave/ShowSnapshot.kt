package io.privonor.wave

/**
 * The state of an ad's show taken when an event is sent: screen, device and touch state, video
 * playback, the click it records (if any), mute and close-delay flags and the creative on screen.
 */
class ShowSnapshot @JvmOverloads internal constructor(
    @JvmField val isLandscape: Boolean? = null,
    @JvmField val currentOptions: AdOptions? = null,
    @JvmField val eventStats: Stats? = null,
    @JvmField val viewStats: Stats? = null,
    @JvmField val interactionState: InteractionState? = null,
    @JvmField internal val clickState: ClickState? = null,
    @JvmField val muted: Boolean? = null,
    @JvmField val closeDelayed: Boolean? = null,
    @JvmField val placement: PlacementType? = null,
)

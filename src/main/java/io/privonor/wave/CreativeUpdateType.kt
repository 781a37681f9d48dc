package io.privonor.wave

/**
 * A change on screen during a show that is reported as an event of the shown creative: the CTA
 * popup's button coming up pauses the creative.
 */
enum class CreativeUpdateType(@JvmField val eventType: EventType) {
    POPUP_BUTTON(EventType.PAUSE),
}

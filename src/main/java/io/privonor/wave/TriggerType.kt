package io.privonor.wave

/** The moments that trigger a Pulse report. */
enum class TriggerType {
    BID,
    IMPRESSION,
    CLICK,
    APP_FOREGROUND,
    APP_BACKGROUND,
    AL_IMPRESSION,
    AL_CLICK,
}

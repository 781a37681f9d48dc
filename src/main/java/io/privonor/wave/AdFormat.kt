package io.privonor.wave

/**
 * The ad formats (FULLSCREEN, BANNER, the mediated video formats) and the places a click in a
 * shown ad can land (the creative, popup parts, skip, close and install buttons).
 */
enum class AdFormat {
    FULLSCREEN,
    BANNER,
    VIDEO_INTERSTITIAL,
    VIDEO_REWARDED,
    CREATIVE,
    POPUP_BUTTON,
    POPUP_BANNER,
    SKIP_BUTTON,
    CLOSE_BUTTON,
    VIDEO_INSTALL_BUTTON;

    /** Whether a click landing here opens the ad's URL (skip and close buttons don't). */
    val isClickable: Boolean get() = this == CREATIVE || this == POPUP_BUTTON || this == POPUP_BANNER || this == VIDEO_INSTALL_BUTTON
}

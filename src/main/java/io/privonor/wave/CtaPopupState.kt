package io.privonor.wave

/**
 * The CTA popup the ad screen shows: whether it is up, its text and colours (colour strings as
 * Color.parseColor reads them) and the touch it points at.
 */
class CtaPopupState(
    @JvmField val visible: Boolean,
    @JvmField val text: String?,
    @JvmField val backgroundColor: String?,
    @JvmField val textColor: String?,
    @JvmField val anchor: Stats,
)

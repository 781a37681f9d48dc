package io.privonor.wave

/**
 * The CTA popup the ad screen shows: whether it is up, its texts and the touch that opened it.
 */
class CtaPopupState(
    @JvmField val visible: Boolean,
    @JvmField val headline: String?,
    @JvmField val body: String?,
    @JvmField val buttonLabel: String?,
    @JvmField val stats: Stats,
)

package io.privonor.wave

/**
 * The Logger's settings for mediated ads: which formats it tracks (a primary flag also publishes
 * the selected tasks), whether clicks are sent, and the networks' data it may report.
 */
class AdConfig(
    @JvmField val networkNames: List<String>? = null,
    @JvmField val fullscreenPrimary: Boolean = false,
    @JvmField val fullscreenSecondary: Boolean = false,
    @JvmField val bannerPrimary: Boolean = false,
    @JvmField val bannerSecondary: Boolean = false,
    @JvmField val clickEnabled: Boolean = false,
    @JvmField val bannerClickEnabled: Boolean = false,
)

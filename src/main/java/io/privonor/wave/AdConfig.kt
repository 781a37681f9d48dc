package io.privonor.wave

/** The Logger's settings for mediated ads. */
class AdConfig(
    @JvmField val networkNames: List<String>? = null,
)

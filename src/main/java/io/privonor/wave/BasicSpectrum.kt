package io.privonor.wave

/** Peak frequency and entropy of one series' spectrum. */
class BasicSpectrum(
    @JvmField val dominantFrequency: Float,
    @JvmField val entropy: Float,
)

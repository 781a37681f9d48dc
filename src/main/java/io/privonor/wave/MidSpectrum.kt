package io.privonor.wave

/** Peak, entropy, centroid and the power of the four lower bands of one series' spectrum. */
class MidSpectrum(
    val dominantFrequency: Float,
    @JvmField val entropy: Float,
    val centroid: Float,
    val bandPower0To1: Float,
    val bandPower1To3: Float,
    val bandPower3To8: Float,
    val bandPower8To20: Float,
)

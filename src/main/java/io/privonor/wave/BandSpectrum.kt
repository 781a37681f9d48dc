package io.privonor.wave

/** Peak, entropy and the power of the narrow cadence bands of one series' spectrum. */
class BandSpectrum(
    @JvmField val dominantFrequency: Float,
    val dominantPower: Float,
    val entropy: Float,
    val bandPower0_5To1_5: Float,
    val bandPower1_5To2_5: Float,
    val bandPower2_5To3_5: Float,
    val bandPower3_5To5_0: Float,
)

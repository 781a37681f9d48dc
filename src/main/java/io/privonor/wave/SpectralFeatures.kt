package io.privonor.wave

/**
 * Power-spectrum features of one series: the peak, entropy, shape, the power of the fixed bands
 * and each band's share of the total.
 */
class SpectralFeatures(
    val dominantFrequency: Float,
    val dominantPower: Float,
    @JvmField val entropy: Float,
    val centroid: Float,
    val flatness: Float,
    val rolloff: Float,
    val bandPower0To1: Float,
    @JvmField val bandPower1To3: Float,
    val bandPower3To8: Float,
    @JvmField val bandPower8To20: Float,
    val bandPower20To50: Float,
    val ratio0To1: Float,
    val ratio1To3: Float,
    val ratio3To8: Float,
    val ratio8To20: Float,
    val ratio20To50: Float,
    val skewness: Float,
    val kurtosis: Float,
)

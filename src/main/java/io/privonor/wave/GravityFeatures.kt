package io.privonor.wave

/**
 * Gravity and tilt features of one motion window; the label is the orientation class, the flags its thresholds.
 */
class GravityFeatures(
    val gyroMeanX: Float = 0f,
    val gyroMeanY: Float = 0f,
    val gyroStdX: Float = 0f,
    val gyroStdY: Float = 0f,
    val gyroStdZ: Float = 0f,
    val gyroMagnitudeMean: Float = 0f,
    val gyroMagnitudeStd: Float = 0f,
    val gyroMagnitudeMax: Float = 0f,
    val gyroEnergy: Float = 0f,
    val gyroEntropy: Float = 0f,
    val gyroPeakCount: Float = 0f,
    val gyroZeroCrossings: Float = 0f,
    val gyroDominantFreq: Float = 0f,
    val gyroSpectralCentroid: Float = 0f,
    val gyroMeanZ: Float = 0f,
    val gyroRange: Float = 0f,
    val rotationAxisLabel: String? = null,
    val spinning: Boolean = false,
    val shaking: Boolean = false,
    val tilting: Boolean = false,
    val still: Boolean = false,
)

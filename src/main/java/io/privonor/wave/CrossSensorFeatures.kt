package io.privonor.wave

/**
 * Correlations between the motion vectors, the activity label and its flags, of one motion window.
 */
class CrossSensorFeatures(
    val inclination: Float = 0f,
    val pitch: Float = 0f,
    val roll: Float = 0f,
    val azimuth: Float = 0f,
    val rotationRateX: Float = 0f,
    val rotationRateY: Float = 0f,
    val rotationRateZ: Float = 0f,
    val gyroAccelRatio: Float = 0f,
    val gyroscopeX: Float = 0f,
    val gyroscopeY: Float = 0f,
    val gyroscopeZ: Float = 0f,
    val gyroMagnitude: Float = 0f,
    val jerkEnergy: Float = 0f,
    val gyroStd: Float = 0f,
    val gyroPeakToPeak: Float = 0f,
    val gyroRange: Float = 0f,
    val gyroIqr: Float = 0f,
    val gyroSampleEntropy: Float = 0f,
    val gyroDominantFreq: Float = 0f,
    val jerkCount: Float = 0f,
    val jerkMax: Float = 0f,
    val jerkMean: Float = 0f,
    val orientationLabel: String? = null,
    val faceUp: Boolean = false,
    val faceDown: Boolean = false,
    val portrait: Boolean = false,
    val landscape: Boolean = false,
)

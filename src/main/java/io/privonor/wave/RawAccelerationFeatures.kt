package io.privonor.wave

/**
 * Mean and standard deviation of the total (linear plus gravity) acceleration norm of one motion window.
 */
class RawAccelerationFeatures(
    val accelGyroCorrelation: Float = 0f,
    val accelGyroLag: Float = 0f,
)

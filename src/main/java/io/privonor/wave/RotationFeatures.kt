package io.privonor.wave

/**
 * Orientation features of one motion window from the rotation quaternions (WindowSummary).
 */
class RotationFeatures(
    val gravityMeanX: Float = 0f,
    val gravityMeanY: Float = 0f,
    val gravityMeanZ: Float = 0f,
    val gravityStdX: Float = 0f,
    val gravityStdY: Float = 0f,
    val gravityStdZ: Float = 0f,
    val gravityMaxX: Float = 0f,
    val gravityMaxY: Float = 0f,
    val gravityMaxZ: Float = 0f,
    val gravityMinX: Float = 0f,
    val gravityMinY: Float = 0f,
    val gravityMinZ: Float = 0f,
    val gravityMagnitudeMean: Float = 0f,
    val gravityMagnitudeStd: Float = 0f,
    val gravityAngleMean: Float = 0f,
    val gravityAngleStd: Float = 0f,
    val gravityAngleRange: Float = 0f,
    val gravityChangeRate: Float = 0f,
    val gravityStability: Float = 0f,
    val gravityDrift: Float = 0f,
    val gravityJitter: Float = 0f,
    val stable: Boolean = false,
    val vertical: Boolean = false,
    val horizontal: Boolean = false,
)

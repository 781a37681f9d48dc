package io.privonor.wave

/** Euler angles and angular speed of the rotation quaternions of one motion window. */
class WindowSummary(
    val yawMean: Float,
    val pitchMean: Float,
    val rollMean: Float,
    val yawRange: Float,
    val pitchRange: Float,
    val rollRange: Float,
    val yawStd: Float,
    val pitchStd: Float,
    val rollStd: Float,
    val accumulatedRotation: Float,
    val angularSpeedMean: Float,
    val pauseFraction: Float,
    val angularSpeedP10: Float,
    val angularSpeedP25: Float,
    val angularSpeedP50: Float,
    val angularSpeedP75: Float,
    val angularSpeedP90: Float,
    val angularSpeedStd: Float,
    val angularSpeedMax: Float,
    val angularSpeedMeanDelta: Float,
    val netRotation: Float,
    val isSideways: Boolean,
    val isSteeplyPitched: Boolean,
    val isInverted: Boolean,
)

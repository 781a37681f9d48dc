package io.privonor.wave

/** Latest reading of each motion sensor, and whether it has reported since the last release. */
internal class SensorReadings {
    val linearAccel = FloatArray(3)
    val gravity = FloatArray(3)
    val gyro = FloatArray(3)
    val rotation = floatArrayOf(0f, 0f, 0f, 1f)
    var linearAccelReady = false
    var gravityReady = false
    var gyroReady = false
    var rotationReady = false
}

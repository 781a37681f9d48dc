package io.privonor.wave

/** Status of each Pulse sensor at one trigger. */
class SensorSnapshot(
    val accelerometer: PulseStatus,
    val gravity: PulseStatus,
    val gyroscope: PulseStatus,
    val rotationVector: PulseStatus,
    val magnetometer: PulseStatus,
    val light: PulseStatus,
    val pressure: PulseStatus,
    val proximity: PulseStatus,
    val significantMotion: PulseStatus,
)

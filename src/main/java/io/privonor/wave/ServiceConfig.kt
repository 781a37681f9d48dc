package io.privonor.wave

/**
 * Turns the Pulse reporter's computed values into the fields its messages carry: feature values
 * as floats, and the per-trigger AdConfig (window size, settings rates, sensor states).
 */
class ServiceConfig {
    /** A value that is missing or not finite is sent as absent. */
    fun toFloat(value: Number?): Float? = value?.toFloat()?.takeIf { it.isFinite() }

    /** Gyroscope-based values are sent only when the window's gyroscope group carries data. */
    fun toFloat(value: Number?, flags: SessionFlags): Float? = if (flags.gyroscopeEnabled) toFloat(value) else null

    fun buildAdConfig(motion: SdkConfig, settings: ConfigData, snapshot: SensorSnapshot): AdConfigMessage =
        AdConfigMessage(
            sampleCount = motion.count,
            scale = toFloat(motion.scale),
            motionSensorRateUs = settings.motionSensorRateUs,
            ambientSensorRate = settings.ambientSensorRate,
            accelerometerStatus = snapshot.accelerometer.ordinal,
            gravityStatus = snapshot.gravity.ordinal,
            gyroscopeStatus = snapshot.gyroscope.ordinal,
            rotationVectorStatus = snapshot.rotationVector.ordinal,
            magnetometerStatus = snapshot.magnetometer.ordinal,
            lightStatus = snapshot.light.ordinal,
            pressureStatus = snapshot.pressure.ordinal,
            proximityStatus = snapshot.proximity.ordinal,
            significantMotionStatus = snapshot.significantMotion.ordinal,
        )
}

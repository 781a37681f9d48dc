package io.privonor.wave

/**
 * The normalised Pulse settings (PulseManager.toSettings), in the order it passes them: the
 * report toggle, the sensor rates, the windows, the raw-sample toggles, the ring size and raw
 * sample rate, the sensor switches, the feature options and the remaining switches.
 */
class ConfigData(
    @JvmField val eventReportEnabled: Boolean,
    @JvmField val motionSensorRateUs: Int,
    @JvmField val ambientSensorRate: Int,
    @JvmField val rollingWindowMs: Int,
    @JvmField val featureWindow: Int,
    @JvmField val windowSize: Int,
    @JvmField val startDelayMs: Int,
    @JvmField val trackMotion: Boolean,
    @JvmField val trackAmbient: Boolean,
    @JvmField val trackProximity: Boolean,
    @JvmField val bufferCount: Int,
    @JvmField val sampleRateHz: Int,
    @JvmField val primaryConfig: Boolean,
    @JvmField val gyroEnabled: Boolean,
    @JvmField val magneticEnabled: Boolean,
    @JvmField val gravityEnabled: Boolean,
    @JvmField val linearAccelEnabled: Boolean,
    @JvmField val rotationEnabled: Boolean,
    @JvmField val lightEnabled: Boolean,
    @JvmField val configValue: Boolean,
    @JvmField val pressureEnabled: Boolean,
    @JvmField val option1: Boolean,
    @JvmField val option2: Boolean,
    @JvmField val option3: Boolean,
    @JvmField val option4: Boolean,
    @JvmField val trackPositionDelta: Boolean,
    @JvmField val lowPowerAware: Boolean,
    @JvmField val touchEnabled: Boolean,
    @JvmField val lifecycleEnabled: Boolean,
    @JvmField val humidityEnabled: Boolean,
    @JvmField val temperatureEnabled: Boolean,
    @JvmField val heartRateEnabled: Boolean,
    @JvmField val locationEnabled: Boolean,
    @JvmField val statsEnabled: Boolean,
)

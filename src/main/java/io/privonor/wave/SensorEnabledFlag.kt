package io.privonor.wave

internal object SensorEnabledFlag : () -> Int {
    /**
     * The motion sensors' sampling delay, in microseconds. Read from the Pulse settings on every call.
     */
    override fun invoke(): Int = WaveServices.pulseManager.value.settings.motionSensorRateUs
}

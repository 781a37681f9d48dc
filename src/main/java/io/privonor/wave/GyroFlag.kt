package io.privonor.wave

internal object GyroFlag : () -> Boolean {
    /**
     * Whether the gyroscope is used. Read from the Pulse settings on every call.
     */
    override fun invoke(): Boolean = WaveServices.pulseManager.value.settings.gyroEnabled
}

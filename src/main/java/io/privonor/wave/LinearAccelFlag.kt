package io.privonor.wave

internal object LinearAccelFlag : () -> Boolean {
    /**
     * Whether the linear acceleration sensor is used. Read from the Pulse settings on every call.
     */
    override fun invoke(): Boolean = WaveServices.pulseManager.value.settings.linearAccelEnabled
}

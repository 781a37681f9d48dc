package io.privonor.wave

internal object GravityFlag : () -> Boolean {
    /**
     * Whether the gravity sensor is used. Read from the Pulse settings on every call.
     */
    override fun invoke(): Boolean = WaveServices.pulseManager.value.settings.gravityEnabled
}

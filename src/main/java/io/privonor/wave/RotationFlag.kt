package io.privonor.wave

internal object RotationFlag : () -> Boolean {
    /**
     * Whether the rotation vector sensor is used. Read from the Pulse settings on every call.
     */
    override fun invoke(): Boolean = WaveServices.pulseManager.value.settings.rotationEnabled
}

package io.privonor.wave

internal object ValueFactory : () -> Boolean {
    /**
     * Whether the significant-motion sensor is used: it feeds the event records beside proximity. Read from the Pulse settings on every call.
     */
    override fun invoke(): Boolean = WaveServices.pulseManager.value.settings.trackProximity
}

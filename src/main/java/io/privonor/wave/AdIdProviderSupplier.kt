package io.privonor.wave

/**
 * Returns the process-scoped [AdIdProvider].
 */
object AdIdProviderSupplier : () -> AdIdProvider {
    /**
     * Reads the shared value on each call rather than capturing it once.
     */
    override fun invoke(): AdIdProvider = WaveServices.adIdProvider.value
}

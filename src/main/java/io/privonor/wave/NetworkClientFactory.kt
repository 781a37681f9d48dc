package io.privonor.wave

/**
 * Builds a [ConfigBundle] from the shared package info reader.
 */
object NetworkClientFactory : () -> ConfigBundle {
    /**
     * Builds a new ConfigBundle per call around the shared reader.
     */
    override fun invoke(): ConfigBundle = ConfigBundle(WaveServices.packageInfoReader.value)
}

package io.privonor.wave

/**
 * Each call builds a new AdResponseBuilder from the holder's values.
 */
object AdSessionProvider : () -> AdResponseBuilder {
    override fun invoke(): AdResponseBuilder {
        return AdResponseBuilder(
            config = WaveServices.config.value,
            requestFactory = WaveServices.requestFactory.value,
            environment = WaveServices.environment.value
        )
    }
}

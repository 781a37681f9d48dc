/*
 * Builds a fresh AdResponseBuilder on each call from the shared WaveServices config, request
 * factory and environment.
 */
package io.privonor.wave

class AdResponseBuilderFactory : () -> Any {
    override fun invoke(): Any = AdResponseBuilder(
        config = WaveServices.config.value,
        requestFactory = WaveServices.requestFactory.value,
        environment = WaveServices.environment.value
    )
}

/*
 * Each call builds a new Config from three values held lazily in WaveServices.
 */
package io.privonor.wave

class ServiceFactory4 : () -> Any {
    override fun invoke(): Any = Config(
        config = WaveServices.configLazy.value,
        requestFactory = WaveServices.requestFactoryLazy.value,
        environment = WaveServices.environmentLazy.value
    )
}

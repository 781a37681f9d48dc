/*
 * Builds a new ConfigResolver per call from the WaveServices config source and IFV config
 * provider.
 */
package io.privonor.wave

internal object ConfigResolverFactory : () -> ConfigResolver {
    override fun invoke(): ConfigResolver = ConfigResolver(
        WaveServices.configSource.value,
        WaveServices.ifvConfigProvider.value,
    )
}

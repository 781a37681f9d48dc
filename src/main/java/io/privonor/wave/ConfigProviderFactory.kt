/*
 * Returns the current value of WaveServices.settingsProvider as the ConfigProvider on every call.
 */
package io.privonor.wave

private object ConfigProviderFactory : () -> ConfigProvider {
    override operator fun invoke(): ConfigProvider = WaveServices.settingsProvider.value
}

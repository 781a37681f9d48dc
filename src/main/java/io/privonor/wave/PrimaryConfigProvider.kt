/*
 * Returns the primary config from the settings of the pulse manager in WaveServices on each call.
 */
package io.privonor.wave

internal object PrimaryConfigProvider : () -> Any? {
    override fun invoke(): Any? = WaveServices.pulseManager.value.settings.primaryConfig
}

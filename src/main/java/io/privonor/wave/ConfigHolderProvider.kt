/*
 * Returns the shared ConfigHolder read from WaveServices on each call.
 */
package io.privonor.wave

internal object ConfigHolderProvider : () -> ConfigHolder {
    override fun invoke(): ConfigHolder = WaveServices.configHolder.value
}

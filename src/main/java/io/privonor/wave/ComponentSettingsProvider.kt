/*
 * Returns the shared WaveServices.componentSettings value, cast to ComponentSettings on each call.
 */
package io.privonor.wave

object ComponentSettingsProvider : () -> ComponentSettings {

    override fun invoke(): ComponentSettings {
        return WaveServices.componentSettings.value as ComponentSettings
    }
}

package io.privonor.wave

// Supplies the shared CoreSettings instance.
internal object SharedInstanceProvider : () -> CoreSettings {
    override fun invoke(): CoreSettings = WaveServices.coreSettingsLazy.value
}

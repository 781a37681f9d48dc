package io.privonor.wave

/**
 * Creates the SettingsHolder from the lazy SDK services.
 */
object LifecycleConfigHandlerFactoryLambda : Function0<SettingsHolder> {
    override fun invoke(): SettingsHolder {
        // Forces the lifecycle lazy before the config source, and builds a new handler on every
        // call.
        return SettingsHolder(
            WaveServices.waveLifecycle.value,
            WaveServices.configSource.value,
        )
    }
}

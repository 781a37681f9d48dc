package io.privonor.wave

/**
 * Creates the LifecycleConfigHandler from the lazy SDK services.
 */
object LifecycleConfigHandlerFactoryLambda : Function0<LifecycleConfigHandler> {
    override fun invoke(): LifecycleConfigHandler {
        // Forces the lifecycle lazy before the config source, and builds a new handler on every
        // call.
        return LifecycleConfigHandler(
            WaveServices.waveLifecycle.value,
            WaveServices.configSource.value,
        )
    }
}

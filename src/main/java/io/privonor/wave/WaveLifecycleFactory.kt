package io.privonor.wave

import io.privonor.wave.internal.WaveLifecycle

/**
 * Builds the start lifecycle over the shared config service and config store.
 */
object WaveLifecycleFactory : () -> WaveLifecycle {
    override fun invoke(): WaveLifecycle = WaveLifecycle(WaveServices.configService, WaveServices.configSource)
}

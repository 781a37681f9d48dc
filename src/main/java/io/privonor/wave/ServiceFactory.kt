/*
 * Each call builds a new SessionManager from the application and the current values of five
 * WaveServices providers, passed in this order.
 */
package io.privonor.wave

object ServiceFactory : () -> SessionManager {
    override fun invoke(): SessionManager {
        return SessionManager(
            WaveServices.getApplication(),
            WaveServices.configProvider.value,
            WaveServices.settingsProvider.value,
            WaveServices.contextProvider.value,
            WaveServices.observerRegistry.value,
            WaveServices.waveLifecycle.value,
        )
    }
}

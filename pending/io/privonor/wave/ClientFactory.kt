/*
 * Builds a PendingMessageQueue from the shared settings, component and collector-scope singletons
 * in WaveServices, plus a list of four ad-unit sources created fresh on each call.
 */
package io.privonor.wave

object ClientFactory : () -> PendingMessageQueue {
    override fun invoke(): PendingMessageQueue {
        val prefsReader = TenjinPrefsReader(WaveServices.getApplication())
        val settingsHolder = WaveServices.settingsHolder.value as SettingsHolder
        val storeAdapter =
            StoreAdapter(PreferenceStore(WaveServices.getApplication()))
        // Both interceptors are given the same prefsReader instance instead of separate readers.
        val adUnits = listOf<AdUnitBase>(
            storeAdapter,
            AdidFileReader(ContextHolder2(WaveServices.getApplication())),
            ContextInterceptor(prefsReader),
            DeviceInterceptor(prefsReader)
        )
        val componentHolder = WaveServices.componentHolder.value as ComponentHolder
        val contextHolder = WaveServices.collectorScope.value as CollectorScope
        return PendingMessageQueue(
            settingsHolder, adUnits,
            componentHolder,
            contextHolder,
            RetryPolicy(1, false, 6)
        )
    }
}

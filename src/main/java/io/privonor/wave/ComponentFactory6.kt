/*
 * Supplies a RequestFactory whose constructor arguments are all read through the value of holders
 * on WaveServices.
 */
package io.privonor.wave

/**
 * Builds a [RequestFactory] from the shared service instances.
 */
internal object ComponentFactory6 : (() -> RequestFactory) {

    /**
     * Each call builds a new RequestFactory, and the names do not line up: adIdProvider fills
     * gpsStatus and dpidFeature fills dpidProvider.
     */
    override fun invoke() = RequestFactory(
        device = WaveServices.deviceConfigProvider.value,
        gpsStatus = WaveServices.adIdProvider.value,
        appStoreProvider = WaveServices.storeInstallResolver.value,
        ifvProvider = WaveServices.ifvProvider.value,
        didProvider = WaveServices.didProvider.value,
        dpidProvider = WaveServices.dpidFeature.value,
        macProvider = WaveServices.macProvider.value,
        scope = WaveServices.collectorScope.value
    )
}

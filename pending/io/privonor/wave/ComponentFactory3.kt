package io.privonor.wave

/**
 * Creates service components from the shared service registry.
 */
internal object ComponentFactory3 : () -> ServiceComponent {
    /**
     * Returns a new service component configured with its dependencies.
     */
    override fun invoke(): ServiceComponent {
        // Six services are read in this order and passed positionally, so the order must match the
        // ServiceComponent constructor.
        val value = WaveServices.storageService.value
        val value2 = WaveServices.settingsService.value
        val value3 = WaveServices.networkService.value
        val value4 = WaveServices.trackingService.value
        val value5 = WaveServices.configService.value
        val value6 = WaveServices.metricsService.value
        return ServiceComponent(value, value2, value3, value4, value5, value6)
    }
}

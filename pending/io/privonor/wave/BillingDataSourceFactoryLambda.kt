/*
 * Factory that builds a fresh BillingDataSource on every call from the application and the
 * WaveServices holders.
 */
package io.privonor.wave

/**
 * Creates the BillingDataSource from the lazy SDK services.
 */
object BillingDataSourceFactoryLambda : Function0<BillingDataSource> {
    override fun invoke(): BillingDataSource {
        // Each holder's value is read at call time, in argument order.
        return BillingDataSource(
            WaveServices.getApplication(),
            WaveServices.appStateRepository.value,
            WaveServices.configSource.value,
            WaveServices.networkManager.value,
            WaveServices.eventReporter.value,
            WaveServices.trackingService.value,
            WaveServices.sdkScope.value,
        )
    }
}

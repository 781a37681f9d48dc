/*
 * Builds a new ServiceBinder on each call, from shared module values and a fresh TaskScheduler.
 */
package io.privonor.wave

internal object ServiceBinderFactory : () -> ServiceBinder {
    override fun invoke() = ServiceBinder(
        AppModules.serviceLocator.value,
        AppModules.collectorScope.value,
        TaskScheduler(1, false, 6)
    )
}

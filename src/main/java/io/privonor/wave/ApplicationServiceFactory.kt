/*
 * Builds a NetworkTypeDetector from the WaveServices application and the first lazy dependency,
 * cast to RetryPolicy.
 */
package io.privonor.wave

private object ApplicationServiceFactory : () -> NetworkTypeDetector {
    override operator fun invoke(): NetworkTypeDetector {
        val app = WaveServices.getApplication()
        val scope = LazyDependencies.firstLazy.value as RetryPolicy
        return NetworkTypeDetector(app, scope)
    }
}

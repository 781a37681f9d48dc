package io.privonor.wave

/**
 * Calls createApplication on every invoke, so the results are not shared.
 */
class ServiceFactory1 : () -> Any {
    override fun invoke() = AppService(WaveServices.getApplication())
}

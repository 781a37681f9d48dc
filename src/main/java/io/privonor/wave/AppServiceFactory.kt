/*
 * Creates a new AppService over the WaveServices application on each call.
 */
package io.privonor.wave

class AppServiceFactory : () -> Any {
    override fun invoke() = AppService(WaveServices.getApplication())
}

/*
 * Builds a fresh VastErrorReporter over the shared ad tracking sender on every call.
 */
package io.privonor.wave

object VastErrorReporterFactory : () -> VastErrorReporter {
    override fun invoke(): VastErrorReporter = VastErrorReporter(WaveServices.adTrackingSender.value)
}

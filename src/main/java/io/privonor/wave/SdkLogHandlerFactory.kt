/*
 * Builds a new SdkLogHandler on each call from four shared service values.
 */
package io.privonor.wave

internal object SdkLogHandlerFactory : () -> SdkLogHandler {
    override fun invoke() = SdkLogHandler(
        WaveServices.errorBundle.value,
        WaveServices.configProvider.value,
        WaveServices.adIdProvider.value,
        WaveServices.collectorScope.value
    )
}

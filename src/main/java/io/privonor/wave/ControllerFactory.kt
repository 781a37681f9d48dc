/*
 * Builds a new ErrorReporter on each call, passing the config, ad response builder and SDK headers
 * from WaveServices.
 */
package io.privonor.wave

private object ControllerFactory : () -> ErrorReporter {
    override operator fun invoke(): ErrorReporter {
        return ErrorReporter(
            config = WaveServices.config.value,
            responseBuilder = WaveServices.adResponseBuilder.value,
            sdkHeaders = WaveServices.sdkHeaders.value,
        )
    }
}

/*
 * Builds an ErrorReporter from the app config, ad response builder and SDK headers, reading each
 * holder's value on every call.
 */
package io.privonor.wave

private object ControllerFactory : () -> ErrorReporter {
    override operator fun invoke(): ErrorReporter {
        return ErrorReporter(
            config = WaveServices.appConfig.value,
            responseBuilder = AppModules.adResponseBuilder.value,
            sdkHeaders = AppModules.sdkHeaders.value,
        )
    }
}

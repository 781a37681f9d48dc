package io.privonor.wave

/**
 * The reporter of an ad's fatal show errors, over the app-level config, the ad context builder and
 * the request headers (ControllerFactory builds one per call).
 */
class ErrorReporter(
    @JvmField val config: Config2,
    @JvmField val responseBuilder: AdResponseBuilder,
    @JvmField val sdkHeaders: SdkHeaders,
)

package io.privonor.wave

/**
 * A client over the app-level config, the ads' context and meta info (AdResponseBuilder) and the
 * request headers (SdkClientFactory builds one per call).
 */
class SdkClient(
    @JvmField val config: HostAppInfo,
    @JvmField val metaInfoProvider: AdResponseBuilder,
    @JvmField val sdkHeaders: SdkHeaders,
)

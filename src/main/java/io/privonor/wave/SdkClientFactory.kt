package io.privonor.wave

/**
 * Builds [SdkClient] from the shared service instances.
 */
internal object SdkClientFactory : (() -> SdkClient) {

    /**
     * Every call builds a new SdkClient over the shared config, meta info and headers.
     */
    override fun invoke() = SdkClient(
        config = WaveServices.config.value,
        metaInfoProvider = WaveServices.adResponseBuilder.value,
        sdkHeaders = WaveServices.sdkHeaders.value
    )
}

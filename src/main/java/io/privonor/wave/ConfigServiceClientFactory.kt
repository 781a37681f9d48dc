package io.privonor.wave

/**
 * Builds the [ConfigServiceClient] from the process-scoped gRPC client.
 */
object ConfigServiceClientFactory : () -> ConfigServiceClient {
    /**
     * A new ConfigServiceClient per call, over the shared grpcClient value.
     */
    override fun invoke(): ConfigServiceClient = ConfigServiceClient(WaveServices.grpcClient.value)
}

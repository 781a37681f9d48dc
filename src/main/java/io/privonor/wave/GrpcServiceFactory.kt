package io.privonor.wave

/**
 * Factory for creating a configured [WireGrpcClient] instance.
 */
internal object GrpcServiceFactory : () -> WireGrpcClient {
    override fun invoke(): WireGrpcClient =
        WireGrpcClient(
            WaveServices.grpcClient.value
        )
}

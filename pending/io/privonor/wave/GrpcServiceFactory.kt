package io.privonor.wave

/**
 * Factory for creating a configured [GrpcServiceClient2] instance.
 */
internal object GrpcServiceFactory : () -> GrpcServiceClient2 {
    override fun invoke(): GrpcServiceClient2 =
        GrpcServiceClient2(
            WaveServices.grpcClient.value
        )
}

package io.privonor.wave

/**
 * Builds the [GrpcService] from the process-scoped gRPC client.
 */
object GrpcServiceFactory2 : () -> GrpcService {
    /**
     * A new GrpcService per call, over the shared grpcClient value.
     */
    override fun invoke(): GrpcService = GrpcService(WaveServices.grpcClient.value)
}

package io.privonor.wave

// Wraps the shared gRPC client in a new WaveGrpcClient (the Pulse RPC's client).
internal object GrpcClientProvider : () -> WaveGrpcClient {
    override fun invoke(): WaveGrpcClient = WaveGrpcClient(WaveServices.grpcClient.value)
}

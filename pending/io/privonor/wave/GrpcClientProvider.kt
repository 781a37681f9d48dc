package io.privonor.wave

// Wraps the shared gRPC client in a new RpcHolder.
internal object GrpcClientProvider : () -> RpcHolder {
    override fun invoke(): RpcHolder = RpcHolder(AppModules.grpcClientLazy.value)
}

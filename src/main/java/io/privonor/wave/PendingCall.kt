package io.privonor.wave

import com.squareup.wire.GrpcCall

/** Sends one request over its gRPC call and waits for the answer. */
internal class PendingCall<S : Any, R : Any>(private val request: S, private val call: GrpcCall<S, R>) : () -> R {
    override fun invoke(): R = call.executeBlocking(request)
}

package io.privonor.wave

import com.squareup.wire.GrpcCall

/** Puts the SDK headers on a gRPC call. */
internal object GrpcCallHeaders {
    fun <S : Any, R : Any> attach(call: GrpcCall<S, R>, headers: Map<String, String>): GrpcCall<S, R> {
        call.requestMetadata = headers
        return call
    }
}

package io.privonor.wave

import com.squareup.wire.GrpcClient
import okhttp3.OkHttpClient
import okhttp3.Protocol

/**
 * Builds the process-wide gRPC client for the backend named by the system property
 * [BACKEND_URL_PROPERTY]. A plain http:// address is spoken to as HTTP/2 with prior knowledge.
 */
object GrpcClientFactory : () -> GrpcClient {
    const val BACKEND_URL_PROPERTY = "io.privonor.wave.backend"

    override fun invoke(): GrpcClient {
        val url = System.getProperty(BACKEND_URL_PROPERTY)
            ?: throw IllegalStateException("No backend address set ($BACKEND_URL_PROPERTY)")
        val protocols =
            if (url.startsWith("http://")) listOf(Protocol.H2_PRIOR_KNOWLEDGE)
            else listOf(Protocol.HTTP_2, Protocol.HTTP_1_1)
        return GrpcClient.Builder()
            .client(OkHttpClient.Builder().protocols(protocols).build())
            .baseUrl(url)
            .build()
    }
}

package io.privonor.wave

import com.squareup.wire.GrpcCall

/**
 * Sends [request] over [call] on the retry spec's scheduler: up to [DelayedCallback.priority]
 * attempts, [DelayedCallback.delayMillis] apart; the answer goes to onSuccess, the last failure
 * to onError.
 */
internal class RetryingCall<S : Any, R : Any>(
    private val request: S,
    private val call: GrpcCall<S, R>,
    private val retry: DelayedCallback,
) {
    fun execute(onSuccess: (R) -> Unit, onError: (Throwable) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (retry.action as (() -> Unit) -> Unit).invoke { attempt(1, onSuccess, onError) }
    }

    private fun attempt(n: Int, onSuccess: (R) -> Unit, onError: (Throwable) -> Unit) {
        // A GrpcCall runs once, so each attempt sends over a fresh copy.
        val result = runCatching { call.clone().executeBlocking(request) }
        result.onSuccess(onSuccess).onFailure {
            if (n >= retry.priority) {
                onError(it)
            } else {
                Thread.sleep(retry.delayMillis)
                attempt(n + 1, onSuccess, onError)
            }
        }
    }
}

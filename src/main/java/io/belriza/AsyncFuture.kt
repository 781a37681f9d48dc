package io.belriza

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/** The result of work the SDK runs in the background, awaited from coroutines or with callbacks. */
interface AsyncFuture<V> : Future<V> {
    suspend fun await(): V

    /** Null when the result is not there within the timeout. */
    suspend fun awaitOrNull(timeout: Long, unit: TimeUnit): V?

    /** Called once with the result or the failure; at once if the future is already done. */
    fun registerCallback(callback: Callback<in V>)
}

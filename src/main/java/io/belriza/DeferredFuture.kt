/*
 * Adapts a coroutine Deferred to AsyncFuture so one result can be used three ways: by suspending
 * code (await, awaitOrNull), by blocking Future-style code (get), and by callbacks. The blocking
 * get overloads run the private result() inside runBlocking, which parks the calling thread until
 * the Deferred finishes. The Deferred is the only state, and cancel, isCancelled and isDone read
 * or change it directly.
 */
package io.belriza

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/** An AsyncFuture over a coroutine's Deferred result. */
class DeferredFuture<V>(private val deferred: Deferred<V>) : AsyncFuture<V> {
    override suspend fun await(): V = deferred.await()

    /**
     * Returns null when the time runs out, and also when the Deferred itself completes with null.
     * The timeout is truncated to milliseconds: 3 SECONDS waits 3000 ms, but 500 MICROSECONDS
     * becomes 0 ms and returns null at once.
     */
    override suspend fun awaitOrNull(timeout: Long, unit: TimeUnit): V? =
        withTimeoutOrNull(unit.toMillis(timeout)) { deferred.await() }

    /**
     * Returns false once the Deferred has completed in any way, whether by success, failure or a
     * finished cancel. Otherwise it cancels the Deferred and returns true, and callers still
     * awaiting then get a CancellationException.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (deferred.isCompleted) {
            return false
        }
        deferred.cancel()
        return true
    }

    override fun isCancelled(): Boolean = deferred.isCancelled

    override fun isDone(): Boolean = deferred.isCompleted

    override fun get(): V = runBlocking { result() }

    /**
     * Truncates to milliseconds as awaitOrNull does, so a timeout below one millisecond expires at
     * once.
     */
    override fun get(timeout: Long, unit: TimeUnit): V = runBlocking {
        try {
            withTimeout(unit.toMillis(timeout)) { result() }
        } catch (e: TimeoutCancellationException) {
            // Turns the coroutine timeout into the TimeoutException that callers of Future.get
            // expect.
            throw TimeoutException()
        }
    }

    // Future.get reports a failure of the work as an ExecutionException and a cancel as itself.
    private suspend fun result(): V = try {
        deferred.await()
    } catch (e: CancellationException) {
        // Must come before the Throwable branch: TimeoutCancellationException is a
        // CancellationException, so a timeout inside get(timeout, unit) reaches that catch
        // unwrapped rather than as an ExecutionException.
        throw e
    } catch (e: Throwable) {
        throw ExecutionException(e)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun registerCallback(callback: Callback<in V>) {
        // Runs once on completion, or straight away on the registering thread if the Deferred is
        // already complete. A null failure means success, so getCompleted has a value to return; a
        // cancel or a failure goes to reject as its Throwable.
        deferred.invokeOnCompletion { failure ->
            if (failure == null) callback.resolve(deferred.getCompleted()) else callback.reject(failure)
        }
    }
}

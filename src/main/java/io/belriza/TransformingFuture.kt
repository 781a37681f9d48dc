/*
 * Wraps an asynchronous future so that each result it yields goes through a mapper before being
 * returned. Cancellation and status queries go straight to the wrapped future. Callbacks are
 * wrapped in a TransformingCallback built from the caller's callback and this future.
 */
package io.belriza

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

public class TransformingFuture<V, W>(private val wrapped: AsyncFuture<V?>, public val transformer: ValueMapper<in V, out W>) : AsyncFuture<W?> {

    @Throws(ExecutionException::class)
    public override suspend fun await(): W? = transformer.transform(wrapped.await())

    @Throws(ExecutionException::class)
    public override suspend fun awaitOrNull(timeout: Long, unit: TimeUnit): W? {
        val result = wrapped.awaitOrNull(timeout, unit)

       // A null from the timed wait is returned as null without calling the mapper, whereas await
       // and get pass even null values to it.
       return when {
           result != null -> transformer.transform(result)
           else -> null
        }
    }

    public override fun cancel(mayInterruptIfRunning: Boolean): Boolean = wrapped.cancel(mayInterruptIfRunning)

    public override fun get(): W? = transformer.transform(wrapped.get())

    public override fun get(timeout: Long, unit: TimeUnit): W? = transformer.transform(wrapped.get(timeout, unit))

    public override fun isCancelled(): Boolean = wrapped.isCancelled()

    public override fun isDone(): Boolean = wrapped.isDone()

    public override fun registerCallback(callback: Callback<in W?>) {
        wrapped.registerCallback(TransformingCallback(callback, this))
    }
}

package io.belriza.billing

import io.belriza.AsyncFuture
import io.belriza.DeferredFuture
import kotlinx.coroutines.CompletableDeferred

/** A future that has already failed with the given exception. */
class FailedFuture<V>(exception: Throwable) :
    AsyncFuture<V> by DeferredFuture(CompletableDeferred<V>().apply { completeExceptionally(exception) })

package io.privonor.wave

// Merges the successfully resolved values into the queue state, then clears the loading flag.
fun ResultMapUpdater(queue: ValueQueue, entries: Map<ValueKey, Result<String>>): () -> Unit = {
    if (queue.cancellationGate.check(queue.cancellationRequest)
        ) {
            // Applied only when the cancellation gate passes. Failed results are dropped, and a
            // key already present is overwritten by the new value. The loading flag is cleared
            // either way.
            queue.state = ValueQueueState(
                values = queue.state.values + entries.mapNotNull { (key, result) ->
                    result.getOrNull()?.let { key to it }
                }
            )
        }
        queue.loaded = false
}

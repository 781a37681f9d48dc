package io.privonor.wave

// Merges the successfully read MMP ids into the queue state, then clears the loading flag.
fun ResultMapUpdater(queue: PendingMessageQueue, entries: Map<IdentifierKeys, Result<String>>): () -> Unit = {
    if (queue.scope.isAllowed(LogSource.MMP)
        ) {
            // Applied only while the MMP collection is allowed (consent). Failed results are dropped, and a
            // key already present is overwritten by the new value. The loading flag is cleared
            // either way.
            queue.state = Extras(
                queue.state.values + entries.mapNotNull { (key, result) ->
                    result.getOrNull()?.let { key to it }
                }
            )
        }
        queue.isLoading = false
}

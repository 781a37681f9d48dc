package io.privonor.wave

/**
 * Clears the pending flag and dispatches the pending flush once.
 */
class FlushPendingLambda(
    @JvmField val target: PendingFlush,
) : Function0<Unit> {
    override fun invoke() {
        val owner = target
        val marker = FlushMarker.value
        if (owner.pending) {
            // Clearing the flag before dispatch makes repeated invokes do nothing until pending is
            // set again.
            owner.pending = false
            val task = owner as PendingFlushTask
            FlushDispatcher.dispatch(task.queue, task.entry.key)
        }
    }
}

package io.privonor.wave

/** Runs a send off the caller's thread, on the SDK's task executor. */
internal object Scheduler : (() -> Unit) -> Unit {
    override fun invoke(task: () -> Unit) {
        TaskExecutor.execute(task)
    }
}

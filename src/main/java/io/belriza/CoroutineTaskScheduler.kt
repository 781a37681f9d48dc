package io.belriza

import android.os.Handler
import android.os.Looper
import io.belriza.billing.SuspendTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/** Runs the SDK's tasks as coroutines of one scope. */
internal class CoroutineTaskScheduler(private val scope: CoroutineScope) : TaskScheduler {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun <T> request(suspendTask: SuspendTask): AsyncFuture<T> {
        // The task's result is of the type its caller asks for.
        @Suppress("UNCHECKED_CAST")
        return DeferredFuture(scope.async { suspendTask.execute() as T })
    }

    override fun schedule(runnable: Runnable, executor: TaskThread) {
        when (executor) {
            TaskThread.MAIN -> mainHandler.post(runnable)
            TaskThread.BACKGROUND -> scope.launch { runnable.run() }
        }
    }
}

package io.privonor.wave

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs tasks off the calling thread: [execute] on a shared background pool, [post] on the main
 * thread.
 */
object TaskExecutor {
    private val background: ExecutorService = Executors.newCachedThreadPool { task ->
        Thread(task, "privonor-task").apply { isDaemon = true }
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getDefault(): Executor = background

    @JvmStatic
    fun execute(task: () -> Unit) {
        background.execute { task() }
    }

    @JvmStatic
    fun post(task: () -> Unit) {
        mainHandler.post { task() }
    }
}

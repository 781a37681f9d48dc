package io.privonor.wave

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

/**
 * A scheduling executor: [corePoolSize] threads, each made with the given daemon flag and
 * priority.
 */
class RetryPolicy @JvmOverloads constructor(
    corePoolSize: Int = 1,
    daemon: Boolean = true,
    priority: Int = Thread.NORM_PRIORITY,
) : ScheduledThreadPoolExecutor(corePoolSize, ThreadFactory { task ->
    Thread(task, "privonor-scheduler").apply {
        isDaemon = daemon
        this.priority = priority
    }
}) {
    /**
     * Runs [action] once, [delay] [unit]s from now.
     */
    fun runAfter(delay: Long, unit: TimeUnit, action: () -> Unit) {
        schedule({ action() }, delay, unit)
    }
}

package io.privonor.wave

import android.os.Handler
import android.os.Looper

/**
 * Runs an action on the main thread after a delay, if its condition still holds then.
 */
class TaskScheduler {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun schedule(delayMs: Long, condition: () -> Boolean, action: () -> Unit) {
        handler.postDelayed({ if (condition()) action() }, delayMs)
    }
}

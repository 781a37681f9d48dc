package io.privonor.wave

import android.os.Handler
import android.os.Looper

/**
 * The delay before the ad screen's close control comes up: [start] arms it, a paused timer (the
 * CTA popup pauses it) is taken off the handler and [schedule] runs the full delay again.
 */
internal class CloseTimer {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var closeRunnable: Runnable = Runnable { isScheduled = false }
    var isPaused = false
    var isScheduled = false
    private var delayMs = 0L

    fun start(delayMs: Long, close: Runnable) {
        handler.removeCallbacks(closeRunnable)
        isScheduled = false
        this.delayMs = delayMs
        closeRunnable = Runnable {
            isScheduled = false
            close.run()
        }
        schedule()
    }

    /** Runs the armed close now instead of after its delay. */
    fun fire() {
        handler.removeCallbacks(closeRunnable)
        closeRunnable.run()
    }

    /** Posts the close after the delay, unless paused or already posted. */
    fun schedule() {
        if (isPaused || isScheduled) return
        isScheduled = true
        handler.postDelayed(closeRunnable, delayMs)
    }
}

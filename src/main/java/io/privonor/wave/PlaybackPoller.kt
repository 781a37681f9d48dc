package io.privonor.wave

import android.os.Handler
import android.os.Looper
import android.widget.MediaController

/**
 * While started, hands the player's (position, duration) in milliseconds to [listener] every
 * [intervalMs], on the main thread.
 */
class PlaybackPoller(
    private val player: MediaController.MediaPlayerControl,
    private val intervalMs: Long,
    private val listener: (Pair<Long, Long>) -> Unit,
) {
    @JvmField val handler = Handler(Looper.getMainLooper())

    @JvmField val pollRunnable: Runnable = object : Runnable {
        override fun run() {
            listener(player.currentPosition.toLong() to player.duration.toLong())
            handler.postDelayed(this, intervalMs)
        }
    }

    fun start() {
        handler.removeCallbacks(pollRunnable)
        handler.post(pollRunnable)
    }
}

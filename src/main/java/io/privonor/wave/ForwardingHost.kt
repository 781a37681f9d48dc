/*
 * Hosts one VideoView in the given container and turns its MediaPlayer callbacks into calls on the
 * VideoListeners lists. Construction builds the PlayerView, sets the prepared, completion, error,
 * info and touch listeners and attaches the view. Preparation then stores the MediaPlayer and
 * duration and, with autoPlay, starts playback; when trackProgress is set, start also schedules a
 * 250 ms position poll on the main-thread handler. Progress, quartiles and looping share the
 * duration and reached counters. destroy acts only on its first call: it clears the handler, stops
 * playback, detaches the view and posts the stop listeners.
 */
package io.privonor.wave

import android.content.Context
import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.VideoView

/**
 * The video player of the ad screen: a VideoView (MediaPlayer) put in the given container that
 * plays the source handed to playerView.videoView and reports preparation, start, progress,
 * quartiles, completion, loops, errors, taps and buffering to its [VideoListeners]. A source that
 * isn't prepared within [timeout] ms fails through [trigger].
 */
internal class ForwardingHost(
    val playerType: PlayerType,
    context: Context,
    val container: FrameLayout,
    val listeners: VideoListeners,
    val logger: AppLogger,
    val timeout: Int?,
    showControls: Boolean,
    val loopConfig: LoopConfig,
    keepScreenOn: Boolean,
    scaleMode: VideoScaleMode,
    backgroundColor: Int,
    val autoPlay: Boolean,
    soundEnabled: Boolean,
    accentColor: Int,
    volume: Double,
    val trackProgress: Boolean,
    val errorReporter: PlayerErrorReporter?,
) {
    /**
     * Main-looper handler: the progress poll and the start and stop listener posts run here, and
     * destroy clears all of its callbacks at once.
     */
    val handler = Handler(Looper.getMainLooper())
    val playerView = PlayerView(context, scaleMode, accentColor, volume)
    /**
     * Starts muted when sound is disabled; setMuted keeps this flag, PlayerView.isMuted and the
     * player volume in step.
     */
    var isMuted = !soundEnabled
    var trigger = Trigger()
    /**
     * onPrepared and fail both take this off the handler.
     */
    val timeoutRunnable = Runnable { ForwardingTriggerAction(this).invoke() }
    /**
     * In milliseconds and 0 until onPrepared; onPosition skips quartiles while it is not positive.
     */
    var duration = 0L
    var prepared = false
    /**
     * Set by destroy; onPrepared, onCompletion and Trigger.fire then do nothing.
     */
    var destroyed = false

    // The quartiles reached in the current round.
    private var reached = 0
    /**
     * Reports the position, then reschedules itself, until fail, onCompletion or destroy removes
     * it.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            // Prefers the MediaPlayer stored by onPrepared; before that, or after destroy clears
            // it, the VideoView's own position is used.
            onPosition((playerView.player?.currentPosition ?: playerView.videoView.currentPosition).toLong())
            handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    /** The position the start listeners get. */
    val forwardingPayload: Any?
        get() = playerView.videoView.currentPosition.toLong()

    /** The position playback stopped at, which the stop listeners get. */
    var value: Any? = null

    /** What an error report tells of the session. */
    val sessionInfo: Pair<String, Any?>
        get() = "Player" to playerType.name

    init {
        playerView.root.setBackgroundColor(backgroundColor)
        // Only the flag is copied here; the volume itself is applied in onPrepared, once a
        // MediaPlayer exists.
        playerView.isMuted = isMuted
        val videoView = playerView.videoView
        videoView.keepScreenOn = keepScreenOn
        if (showControls) {
            videoView.setMediaController(MediaController(context))
        }
        videoView.setOnPreparedListener { player -> onPrepared(player) }
        videoView.setOnCompletionListener { onCompletion() }
        // Any MediaPlayer error goes to fail with the what and extra codes in its message;
        // returning true marks it handled, so MediaPlayer does not also call the completion
        // listener.
        videoView.setOnErrorListener { _, what, extra ->
            fail(VideoPlaybackException("Video playback failed ($what, $extra)", null))
            true
        }
        // Only buffering start and end are acted on, and returning false leaves every info event
        // unhandled.
        videoView.setOnInfoListener { _, what, _ ->
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> onBuffering(true)
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> onBuffering(false)
            }
            false
        }
        // Every touch event goes to the touch listeners, and each ACTION_UP also counts as a
        // click; returning true consumes the event, so the view keeps getting the rest of the
        // gesture.
        videoView.setOnTouchListener { view, event ->
            listeners.touch.forEach { it.onTouch(view, event) }
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                listeners.click.forEach { it() }
            }
            true
        }
        // Fills the container; PlayerView.root then centres the video inside it.
        container.addView(playerView.root, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    /** Mutes or unmutes; false when the player already was in that state. */
    fun setMuted(mute: Boolean): Boolean {
        // Before onPrepared the player is null, so setVolumeMuted has no effect; onPrepared
        // applies isMuted later.
        if (isMuted == mute) return false
        playerView.setVolumeMuted(mute)
        playerView.isMuted = mute
        isMuted = mute
        listeners.muted.forEach { it(mute) }
        return true
    }

    /** Adds the player's state to an error report. */
    fun withPlayerInfo(report: PlayerErrorReport): PlayerErrorReport {
        // Position comes from the VideoView; duration is the value onPrepared stored, 0 before it.
        report.contexts.add("Position" to playerView.videoView.currentPosition)
        report.contexts.add("Duration" to duration)
        report.contexts.add("Muted" to isMuted)
        return report
    }

    /** Stops playback and takes the player out of its container; the stop listeners then get the position. */
    fun destroy() {
        if (destroyed) return
        destroyed = true
        // Read before stopPlayback so the stop listeners get the position playback reached.
        value = playerView.videoView.currentPosition.toLong()
        // Drops the timeout, the progress poll and any pending listener posts before stopping.
        handler.removeCallbacksAndMessages(null)
        playerView.videoView.stopPlayback()
        playerView.player = null
        container.removeView(playerView.root)
        // Posted after the clear above, so these callbacks survive it and run later on the main
        // thread.
        listeners.stopped.forEach { handler.post(ResultForwardLambda(this, it)) }
    }

    private fun onPrepared(player: MediaPlayer?) {
        // A preparation that arrives after destroy is ignored.
        if (destroyed) return
        handler.removeCallbacks(timeoutRunnable)
        prepared = true
        playerView.player = player
        playerView.setVolumeMuted(isMuted)
        // Falls back to the VideoView's duration when no MediaPlayer is passed; a 20 s clip gives
        // 20000.
        duration = (player?.duration ?: playerView.videoView.duration).toLong()
        listeners.prepared.forEach { it(duration) }
        if (autoPlay) {
            start()
        }
    }

    private fun start() {
        playerView.videoView.start()
        // Started listeners are posted rather than called, so they run after start returns.
        listeners.started.forEach { handler.post(InvokeFieldCallback(this, it)) }
        if (trackProgress) {
            // Removing first keeps a single poll scheduled when start runs again on each loop.
            handler.removeCallbacks(progressRunnable)
            handler.postDelayed(progressRunnable, PROGRESS_INTERVAL_MS)
        }
    }

    private fun onPosition(position: Long) {
        listeners.progress.forEach { it(position) }
        // Progress listeners get the position even when the duration is unknown, but quartiles
        // need a positive duration.
        if (duration <= 0) return
        // Each quartile is reported once per round, in order, once the position has passed it.
        val quartiles = listOf(listeners.firstQuartile, listeners.midpoint, listeners.thirdQuartile)
        // Compares position*4 with duration*(n+1) to avoid division: with duration 20000, position
        // 10000 gives 40000, which passes 20000 and then 40000 but not 60000, so one poll fires
        // first quartile and midpoint together.
        while (reached < quartiles.size && position * 4 >= duration * (reached + 1)) {
            quartiles[reached].forEach { it(position) }
            reached++
        }
    }

    private fun onCompletion() {
        if (destroyed) return
        // Stops polling, then reports the full duration so any quartile not yet passed fires
        // before completion or the loop.
        handler.removeCallbacks(progressRunnable)
        onPosition(duration)
        if (loopConfig.enabled) {
            loopConfig.listener?.invoke()
            // Without repeatEvents, reached stays at 3, so later rounds report progress but no
            // quartiles.
            if (loopConfig.repeatEvents) reached = 0
            playerView.videoView.seekTo(0)
            // Restarting posts the started listeners again and restarts polling.
            start()
            return
        }
        // Complete listeners run only when looping is off.
        listeners.complete.forEach { it(duration) }
    }

    private fun onBuffering(buffering: Boolean) {
        playerView.progressBar.visibility = if (buffering) View.VISIBLE else View.GONE
        listeners.buffering.forEach { it(buffering) }
    }

    private fun fail(error: Exception) {
        // Stops the timeout and the poll but leaves the view attached; destroy is still what
        // releases the player.
        handler.removeCallbacks(timeoutRunnable)
        handler.removeCallbacks(progressRunnable)
        logger.logError(LogTag.Video, "Video playback failed", error, sessionInfo)
        listeners.error.forEach { it(error) }
    }

    /** Fails a source that wasn't prepared in time. */
    inner class Trigger {
        fun fire() {
            // Does nothing once preparation has succeeded or the host is destroyed.
            if (!prepared && !destroyed) {
                fail(VideoPlaybackException("Video was not prepared within $timeout ms", null))
            }
        }
    }

    /** The views of the player: the video centred in a root frame, with a buffering spinner. */
    class PlayerView(context: Context, scaleMode: VideoScaleMode, accentColor: Int, private val volume: Double) {
        val root = FrameLayout(context)
        val videoView = VideoView(context)
        val progressBar = ProgressBar(context)
        var isMuted = false
        var player: MediaPlayer? = null

        init {
            // FIT centres the wrap-content video inside the root frame.
            val gravity = when (scaleMode) {
                VideoScaleMode.FIT -> Gravity.CENTER
            }
            root.addView(videoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity))
            // The spinner is tinted with the accent colour and stays hidden until buffering
            // starts.
            progressBar.isIndeterminate = true
            progressBar.indeterminateTintList = ColorStateList.valueOf(accentColor)
            progressBar.visibility = View.GONE
            root.addView(progressBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }

        fun setVolumeMuted(mute: Boolean) {
            // Muting sets both channels to 0, otherwise both get the configured volume; the call
            // has no effect while player is null.
            val level = if (mute) 0f else volume.toFloat()
            player?.setVolume(level, level)
        }
    }

    /** Sends player error reports to a logger. */
    class PlayerErrorReporter(private val logger: AppLogger) {
        fun createReport(message: String) = PlayerErrorReport(logger, message)
    }

    class PlayerErrorReport(private val logger: AppLogger, val message: String) {
        val contexts = mutableListOf<Pair<String, Any?>>()
        var throwable: Throwable? = null

        fun send() {
            // Sends the contexts added so far, for example by withPlayerInfo, together with the
            // optional throwable.
            logger.logError(LogTag.Video, message, throwable, *contexts.toTypedArray())
        }
    }

    companion object {
        /**
         * Poll period of the progress runnable: four polls a second.
         */
        const val PROGRESS_INTERVAL_MS = 250L
    }
}

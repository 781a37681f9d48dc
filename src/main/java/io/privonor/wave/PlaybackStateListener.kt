package io.privonor.wave

/**
 * Starts [poller] when playback enters PLAYING and cancels its pending poll otherwise.
 */
class PlaybackStateListener(private val poller: PlaybackPoller) :
    (PlaybackState) -> Unit {
    /**
     * Every non-PLAYING state only drops the queued pollRunnable. Reaching PLAYING again goes
     * through start().
     */
    override fun invoke(newState: PlaybackState) {
        if (newState == PlaybackState.PLAYING) {
            poller.start()
        } else {
            poller.handler.removeCallbacks(poller.pollRunnable)
        }
    }
}

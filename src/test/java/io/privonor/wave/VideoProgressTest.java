/*
 * Checks the chain PlaybackStateListener, PlaybackPoller, ProgressUpdater and ProgressTracker on a
 * horizontal ProgressBar, fed by a fake player. A PLAYING state starts polling the player, and
 * each poll maps the played fraction onto the bar through an easing with factor 0.5. A PAUSED
 * state stops the polling, so later position changes leave the bar as it was.
 */
package io.privonor.wave;

import static org.junit.Assert.assertEquals;

import android.widget.MediaController;
import android.widget.ProgressBar;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class VideoProgressTest {
    /**
     * The position the fake player reports; the test changes it between looper idles to simulate
     * playback.
     */
    private int position;

    /**
     * A fake player with a fixed 1000 ms duration that always reports playing, so the bar's
     * maximum becomes 1000.
     */
    private final MediaController.MediaPlayerControl player = new MediaController.MediaPlayerControl() {
        public void start() {}
        public void pause() {}
        public int getDuration() { return 1000; }
        public int getCurrentPosition() { return position; }
        public void seekTo(int pos) {}
        public boolean isPlaying() { return true; }
        public int getBufferPercentage() { return 0; }
        public boolean canPause() { return true; }
        public boolean canSeekBackward() { return false; }
        public boolean canSeekForward() { return false; }
        public int getAudioSessionId() { return 0; }
    };

    @Test
    public void playingVideoFillsTheEasedProgressBarUntilPaused() {
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication(), null, android.R.attr.progressBarStyleHorizontal);
        PlaybackPoller poller = new PlaybackPoller(player, 100, new ProgressUpdater(new ProgressTracker(bar, 0.5)));
        PlaybackStateListener states = new PlaybackStateListener(poller);

        position = 250;
        // Entering PLAYING schedules work on the main looper, and the idle that follows runs the
        // first poll at position 250.
        states.invoke(PlaybackState.PLAYING);
        ShadowLooper.idleMainLooper();
        assertEquals(1000, bar.getMax());
        assertEquals(63, bar.getProgress()); // 0.25 ^ (1 / 0.5), rounded

        position = 995; // past the threshold 0.02 * 0.5 + 0.98: full
        // Advancing the looper by 100 ms lets the next poll read 995, and 995 / 1000 = 0.995 is
        // above the 0.99 threshold, so the bar fills to 1000.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1000, bar.getProgress());

        states.invoke(PlaybackState.PAUSED);
        // After PAUSED no poll runs, so setting the position to 0 and idling a full second must
        // leave the bar at 1000.
        position = 0;
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1000, bar.getProgress());
    }
}

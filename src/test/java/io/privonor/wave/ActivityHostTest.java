package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityHostTest {
    private final Application before = WaveServices.application;

    @After
    public void restore() {
        WaveServices.application = before;
    }

    @Test
    public void startedActivityIsCurrentAndItsStopReachesTheTracker() {
        WaveServices.application = null;
        WaveServices.instance.initialize(RuntimeEnvironment.getApplication());
        ActivityHost host = WaveServices.activityHost.getValue();
        // The start builds the holder's tracker, which hands itself to the host.
        ActivityLifecycleTracker tracker = WaveServices.activityLifecycleTracker.getValue();
        // Other tests' activities may still count as started on this process-wide tracker.
        int started = tracker.startedCount;
        int token = tracker.pendingToken;
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        assertSame(controller.get(), host.currentActivity.get());
        assertTrue(tracker.isActive);
        assertEquals(started + 1, tracker.startedCount);

        controller.stop();
        assertNull(host.currentActivity);
        assertEquals(started, tracker.startedCount);
        // The stop of the last started activity schedules the delayed inactive report.
        assertEquals(started == 0 ? token + 2 : token + 1, tracker.pendingToken);
    }
}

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
        // The holder's tracker hands itself to the host when built.
        ActivityLifecycleTracker tracker = WaveServices.activityLifecycleTracker.getValue();
        int token = tracker.pendingToken;
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        assertSame(controller.get(), host.currentActivity.get());
        assertTrue(tracker.isActive);
        assertEquals(1, tracker.startedCount);

        controller.stop();
        assertNull(host.currentActivity);
        assertEquals(0, tracker.startedCount);
        assertEquals(token + 2, tracker.pendingToken);
    }
}

/*
 * Counts started activities to tell when the app as a whole enters or leaves the foreground. The
 * first start after an inactive period runs every start callback at once. When the last activity
 * stops, the stop callbacks run only after a delay. Starts and scheduled stops both bump
 * pendingToken, so a delayed stop does nothing if any start happened while it waited. Every method
 * that touches the counts, flags or callback lists holds the tracker's monitor.
 */
package io.privonor.wave;

import android.app.Activity;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class ActivityLifecycleTracker implements LifecycleObserver {
    public final ActivityHost host;
    public int startedCount;
    public int pendingToken;
    public boolean isActive;
    public boolean hasPendingEvent;
    public final ScheduledThreadPoolExecutor executor;
    public final Function0 delayProvider;

    public boolean wasBackgrounded;

    public final ArrayList startCallbacks;
    public final ArrayList stopCallbacks;

    public ActivityLifecycleTracker(ActivityHost host, RetryPolicy executor, DelayProvider delayProvider) {
        this.host = host;
        this.executor = executor;
        this.delayProvider = delayProvider;
        startCallbacks = new ArrayList<>();
        stopCallbacks = new ArrayList<>();
    }

    // Only the most recently scheduled stop may fire; a start in between bumps the token.
    public static final void runIfCurrent(int token, ActivityLifecycleTracker tracker) {
        // This locks the same monitor as the synchronized lifecycle methods, so the token check
        // cannot interleave with a start. Stop callbacks run while the lock is held.
        synchronized (tracker) {
            if (token == tracker.pendingToken) {
                tracker.isActive = false;
                tracker.hasPendingEvent = true;
                for (Function0 callback : (ArrayList<Function0>) tracker.stopCallbacks) {
                    callback.invoke();
                }
            }
        }
    }

    @Override
    public synchronized void onActivityStopped(final Activity activity) {
        // The count is clamped so that an unmatched stop cannot push it negative; for example, 0 -
        // 1 gives 0.
        startedCount = RangesKt.coerceAtLeast(startedCount - 1, 0);
        // A stop during a configuration change schedules nothing, because the activity is expected
        // to start again.
        if (startedCount == 0 && isActive && !activity.isChangingConfigurations()) {
            // The task keeps this token and later compares it with pendingToken.
            int token = ++pendingToken;
            executor.schedule(
                    () -> runIfCurrent(token, this),
                    RangesKt.coerceAtLeast(((Number) delayProvider.invoke()).longValue(), 0L),
                    TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public synchronized void onActivityStarted(final Activity activity) {
        startedCount = startedCount + 1;
        // The token is bumped even when already active, which makes any pending stop stale.
        pendingToken++;
        if (!isActive) {
            isActive = true;
            hasPendingEvent = true;
            for (Function0 callback : (ArrayList<Function0>) startCallbacks) {
                callback.invoke();
            }
        }
    }

    @Override
    public void onActivityCreated(final Activity p0) {}

    @Override
    public void onActivityResumed(final Activity p0) {}

    @Override
    public void onActivityPaused(final Activity p0) {}

}

/*
 * Checks that RootViewObserver, started with a view class and a callback, reports each view of
 * that class, both in windows already present and in windows added later, and reports each view
 * once. It also checks that a callback that throws is logged as an error while the other views
 * still arrive. Windows are added through the window manager with the main looper idled, and
 * callbacks are gathered in blocking queues polled with timeouts.
 */
package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class RootViewObserverTest {

    /**
     * Wraps the child in a FrameLayout that serves as the root of a new window.
     */
    private static View windowWith(Context context, View child) {
        FrameLayout root = new FrameLayout(context);
        root.addView(child);
        return root;
    }

    /**
     * Adds the root as an overlay window, then idles the main looper so the addition completes
     * before the test goes on.
     */
    private static void addWindow(Context context, View root) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.addView(root, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void viewsOfTheTypeInNewAndExistingWindowsReachTheCallbackOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TextView before = new TextView(context);
        addWindow(context, windowWith(context, before));
        LinkedBlockingQueue<View> found = new LinkedBlockingQueue<>();
        RootViewObserver observer = new RootViewObserver(TextView.class, new RetryPolicy());

        observer.start(view -> {
            found.add(view);
            return Unit.INSTANCE;
        });
        // The TextView added before start is found, so start also scans windows that already
        // exist.
        assertSame(before, found.poll(5, TimeUnit.SECONDS));

        TextView after = new TextView(context);
        View root = windowWith(context, after);
        addWindow(context, root);
        assertSame(after, found.poll(5, TimeUnit.SECONDS));

        // A root scanned again yields nothing new; a window without the type yields nothing.
        RootViewObserver.observeRootView(observer, root);
        addWindow(context, windowWith(context, new FrameLayout(context)));
        // A 300 ms poll that returns null shows that neither the rescan nor the window without a
        // TextView produced a callback.
        assertNull(found.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aThrowingCallbackIsReportedAndTheOtherViewsStillArrive() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LinkedBlockingQueue<LogEntry> reports = new LinkedBlockingQueue<>();
        // Captures only the entry logged for a throwing callback and ignores every other entry.
        AppLogger.instance.addHandler(entry -> {
            if (entry.message.equals("WAVO onTargetFound threw")) {
                reports.add(entry);
            }
        });
        FrameLayout root = new FrameLayout(context);
        TextView first = new TextView(context);
        TextView second = new TextView(context);
        root.addView(first);
        root.addView(second);
        LinkedBlockingQueue<View> found = new LinkedBlockingQueue<>();
        RootViewObserver observer = new RootViewObserver(TextView.class, new RetryPolicy());
        // Every call throws after recording its view, so the arrival of both TextViews shows that
        // one failure does not stop the scan.
        observer.start(view -> {
            found.add(view);
            throw new IllegalStateException("listener failed");
        });

        addWindow(context, root);

        assertNotNull(found.poll(5, TimeUnit.SECONDS));
        assertNotNull(found.poll(5, TimeUnit.SECONDS));
        // The report has ERROR level, carries the exception the callback threw, and has WAVO as
        // its first tag.
        LogEntry report = reports.poll(5, TimeUnit.SECONDS);
        assertEquals(LogLevel.ERROR, report.level);
        assertEquals("listener failed", report.error.getMessage());
        assertSame(LogCategories.WAVO, report.tags.iterator().next());
    }
}

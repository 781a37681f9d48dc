/*
 * Finds root views and feeds them to a ViewScanner. start hands startObserving to the executor,
 * which runs the setup only once. The setup stores the callback, registers a listener so that
 * roots added later are scanned, and then scans the roots already present. Scan failures are
 * reported and swallowed one view at a time.
 */
package io.privonor.wave;

import android.view.View;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class RootViewObserver {
    public Function1 callback;
    public final ScheduledThreadPoolExecutor executor;
    public final Lazy lazyListeners;
    public final Set observedRoots;
    public final ViewScanner rootObserver;
    public boolean started;
    public final Class viewClass;

    public RootViewObserver(Class viewClass, RetryPolicy retryPolicy) {
        this.viewClass = viewClass;
        this.executor = retryPolicy;
        // The set is backed by a WeakHashMap, so a root view held only here can still be garbage
        // collected and then drops out of the set.
        this.observedRoots = Collections.newSetFromMap(new WeakHashMap());
        this.rootObserver = new ViewScanner(retryPolicy, new ViewScanCallback(this));
        // NONE mode does no locking. The registry is reached from startObserving, which start runs
        // on the executor.
        this.lazyListeners = LazyKt.lazy(LazyThreadSafetyMode.NONE, WindowViewsSwapper.instance);
    }

    public static final void observeRootView(RootViewObserver rootViewObserver, View view) {
        rootViewObserver.observeView(view);
    }

    public static final void startObserving(RootViewObserver rootViewObserver, Function1 callback) {
        if (!rootViewObserver.started) {
            rootViewObserver.started = true;
            rootViewObserver.callback = callback;
            ((ListenerRegistry2) rootViewObserver.lazyListeners.getValue()).listeners.add((ViewAddedListener) view -> observeRootView(rootViewObserver, view));
            // toList copies the current roots before the loop, so the scan works on a snapshot.
            List rootViews = CollectionsKt.toList(((ListenerRegistry2) rootViewObserver.lazyListeners.getValue()).dispatcher);
            Iterator it = rootViews.iterator();
            while (it.hasNext()) {
                rootViewObserver.observeView((View) it.next());
            }
        }
    }

    public final void observeView(View view) {
        try {
            this.rootObserver.scan(view);
        } catch (Throwable error) {
            AppLogger logger = LogHolder.logger;
            if (logger != null) {
                LogEntry newReport = logger.newReport("Error observing root");
                QualifiedName[] qualifiedNameArr = {LogCategories.WAVO};
                CollectionsKt.addAll(newReport.tags, qualifiedNameArr);
                newReport.error = error;
                newReport.send();
            }
        }
    }

    public final void start(RootScanCallback rootScanCallback) {
        Function1 callback = rootScanCallback;
        this.executor.execute(() -> startObserving(this, callback));
    }
}

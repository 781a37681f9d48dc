/*
 * Adds callbacks to a CallbackRegistry. On the first registration, while the LoggerInitializer has
 * not started, it also starts that initializer: it marks it started, attaches the current activity
 * if one is still referenced, and adds an ActivityProvider to its activity monitor.
 */
package io.privonor.wave;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.Reference;

import kotlin.jvm.functions.Function1;

public abstract class LoggerRegistrar {
    public final LoggerInitializer config;
    public final CallbackRegistry registry;
    public boolean initialized;

    public LoggerRegistrar(LoggerInitializer config, CallbackRegistry registry) {
        this.config = config;
        this.registry = registry;
    }

    public abstract LogIntent createIntent(Intent data);

    public final void register(Function1 callback) {
        // Two guards apply: initialized is per registrar, while started lives on config, so any
        // registrar holding that same config skips this setup once it has run.
        if (!this.initialized && !this.config.started) {
            LoggerInitializer trackingFlags = this.config;

            trackingFlags.started = true;

            AppLogger.instance.logTrace(LogTag.Init, LogTag.Logger, "Initializing Logger activities");

            Activity activity;
            // The monitor holds the activity through a Reference, which may be null or already
            // cleared; either case skips attach.
            Reference r = trackingFlags.activityMonitor.currentActivity;

            if (r != null) {
                activity = (Activity) r.get();
            } else {
                activity = null;
            }

            if (activity != null) {
                LoggerInitializer.attach(activity);
            }

            ActivityProvider activityProvider = new ActivityProvider(trackingFlags);

            trackingFlags.activityMonitor.listeners.add(activityProvider);
        }

        // This is set even when the setup was skipped, so later calls only add the callback.
        this.initialized = true;

        CallbackRegistry activityTracker = this.registry;
        LoggerCallback callbackStep = new LoggerCallback(this, callback);

        activityTracker.callbacks.add(callbackStep);
    }
}

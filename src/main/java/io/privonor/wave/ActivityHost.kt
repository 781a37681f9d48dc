/*
 * Records which activity was started most recently and passes the app's activity lifecycle events
 * on to the SDK's registered observers. The system calls these methods once the host is
 * registered. Created, started and paused events go straight to every listener. Resumed and
 * stopped events are handed to helper objects that receive this host. Both lists are
 * copy-on-write, so an observer can be added or removed while an event is being passed around.
 */
package io.privonor.wave

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Registered with the Application at start: keeps the started activity (weakly) and hands the
 * lifecycle on, resumes to [observers] and the rest to [listeners].
 */
class ActivityHost : Application.ActivityLifecycleCallbacks {
    /**
     * Volatile, so a read on another thread sees the latest start. Weak, so a finished activity is
     * not kept alive through this reference.
     */
    @JvmField
    @Volatile
    var currentActivity: WeakReference<Activity>? = null

    @JvmField
    val observers = CopyOnWriteArrayList<LifecycleObserver>()

    @JvmField
    val listeners = CopyOnWriteArrayList<LifecycleObserver>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        listeners.forEach { it.onActivityCreated(activity) }
    }

    override fun onActivityStarted(activity: Activity) {
        // Replaced on every start, so it holds whichever activity started last.
        currentActivity = WeakReference(activity)
        listeners.forEach { it.onActivityStarted(activity) }
    }

    /**
     * Resume handling lives in ActivityResumedCallback, which is given this host.
     */
    override fun onActivityResumed(activity: Activity) = ActivityResumedCallback(activity, this).invoke()

    override fun onActivityPaused(activity: Activity) {
        listeners.forEach { it.onActivityPaused(activity) }
    }

    /**
     * Stop handling lives in ActivityStoppedLambda, which is given this host.
     */
    override fun onActivityStopped(activity: Activity) = ActivityStoppedLambda(activity, this).invoke()

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

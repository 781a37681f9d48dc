package io.belriza

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The SDK's entry point: the app starts it once with its Application. */
object BelriZa {
    /** The activity in front, if any. */
    @JvmStatic
    @Volatile
    var currentActivity: Activity? = null
        private set

    private var sdk: BelriZaSdk? = null

    /** Starts the SDK, or returns the one already started. */
    @JvmStatic
    @Synchronized
    fun start(application: Application, config: Config): BelriZaSdk {
        sdk?.let { return it }
        val started = BelriZaSdk(application, config)
        application.registerActivityLifecycleCallbacks(ActivityTracker(started))
        sdk = started
        started.start()
        return started
    }

    private class ActivityTracker(private val sdk: BelriZaSdk) : Application.ActivityLifecycleCallbacks {
        private var started = 0

        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {
            if (currentActivity === activity) currentActivity = null
        }

        override fun onActivityStarted(activity: Activity) {
            started++
        }

        // The app went to the background: the stored reports are to be sent.
        override fun onActivityStopped(activity: Activity) {
            if (--started == 0) sdk.sendInBackground()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) = Unit
    }
}

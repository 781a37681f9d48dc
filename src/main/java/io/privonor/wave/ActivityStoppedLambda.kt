/*
 * Stop handler for one activity: clears the host's current reference if it points here, logs, then
 * notifies listeners.
 */
package io.privonor.wave

import android.app.Activity

/**
 * Notifies lifecycle listeners of activity stop and clears the current activity reference.
 */
class ActivityStoppedLambda(
    activity: Activity,
    holder: ActivityHost,
) : Function0<Unit> {
    @JvmField
    val holder: ActivityHost = holder

    @JvmField
    val activity: Activity = activity

    override fun invoke() {
        val ref = holder.currentActivity
        // The identity check leaves the reference alone when another activity is current or the
        // reference is null.
        if ((ref?.get() as Activity?) === activity) {
            holder.currentActivity = null
        }
        AppLogger.instance.logTrace(
            LogTag.Activity,
            "Activity stopped",
            ActivityKeys.activityName to activity.javaClass.canonicalName,
        )
        for (listener in holder.listeners) {
            listener.onActivityStopped(activity)
        }
    }
}

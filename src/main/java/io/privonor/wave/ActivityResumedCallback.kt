/*
 * On invoke, logs a trace naming the resumed activity's class, then notifies each of the host's
 * observers in list order.
 */
package io.privonor.wave

import android.app.Activity

internal class ActivityResumedCallback(
    private val activity: Activity,
    private val hooks: ActivityHost
) : () -> Unit {
    override fun invoke() {
        AppLogger.instance.logTrace(
            LogTag.Activity,
            "Activity resumed",
            LogKey2.CLASS_NAME to activity.javaClass.canonicalName
        )

        hooks.observers.forEach { it.onActivityResumed(activity) }
    }
}

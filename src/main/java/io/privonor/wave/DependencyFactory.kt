package io.privonor.wave

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object DependencyFactory : Lambda<ActivityLifecycleTracker>(0), Function0<ActivityLifecycleTracker> {
    /**
     * Builds a new tracker on every call, from the activity host, the retry policy and the shared
     * DelayProvider object; the tracker is handed to the host, which passes it the activity lifecycle.
     */
    override fun invoke(): ActivityLifecycleTracker {
        val activityHost = WaveServices.activityHost.value
        val retryPolicy = LazyDependencies.firstLazy.value as RetryPolicy
        val delayProvider = DelayProvider
        return ActivityLifecycleTracker(activityHost, retryPolicy, delayProvider).also { activityHost.listeners.add(it) }
    }
}

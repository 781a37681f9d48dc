/*
 * Handles an MMP collection config as a function reference bound to the queue's
 * scheduleCollection. It checks the retry budget, asks the queue which providers are pending, and
 * schedules a CollectionRetry for them. Every path that schedules nothing clears isLoading.
 */
package io.privonor.wave

import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionReferenceImpl

class MmpCollectionHandler(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    PendingMessageQueue::class.java,
    "scheduleCollection",
    "scheduleCollection(Lio/privonor/wave/internal/mmp/MmpCollectionConfig;)V",
    0
), Listener {
    override fun accept(value: Any?) {
        val config = value as MmpCollectionConfig
        val queue = receiver as PendingMessageQueue
        val attempts = queue.retryCount
        // Example: with maxAttempts 3, a queue at retryCount 3 logs, gives up and clears
        // isLoading.
        if (attempts >= config.maxAttempts) {
            AppLogger.instance.logTrace(
                LogTag.MMP,
                "MMP id extraction gave up",
                "Attempts" to attempts,
                "MaxAttempts" to config.maxAttempts
            )
        } else if (queue.scope.isAllowed(LogSource.MMP)) {
            val providers = queue.collectPending(config)
            // Schedule only if at least one provider is enabled; the first attempt may be delayed
            if (providers.isNotEmpty()) {
                // The initial delay applies only before any retry and only when the policy value
                // is exactly true; a null or false value, or any later attempt, schedules with 0
                // ms.
                queue.config.schedule(
                    CollectionRetry(queue, config),
                    if (queue.retryCount == 0 && queue.policy.component.value == true) config.initialDelay else 0L,
                    TimeUnit.MILLISECONDS
                )
                // Returning here leaves isLoading set while the retry is pending.
                return
            }
        }
        queue.isLoading = false
    }
}

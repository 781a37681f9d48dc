/*
 * A one-argument callable bound to a PendingMessageQueue. For the given config, it either
 * schedules another collection retry or marks collection as no longer scheduled.
 */
package io.privonor.wave

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class MmpCollectionHandler(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    PendingMessageQueue::class.java,
    "scheduleCollection",
    "scheduleCollection(Lio/privonor/wave/internal/mmp/MmpCollectionConfig;)V",
    0
), Function1<MmpCollectionConfig, Unit> {
    override fun invoke(config: MmpCollectionConfig) {
        val queue = receiver as PendingMessageQueue
        val attempts = queue.attempts
        // Gives up once attempts reach maxAttempts. With maxAttempts 3 and 3 attempts made, it
        // only logs.
        if (attempts >= config.maxAttempts) {
            SdkLogger.shared.trace(
                LogTag.MMP,
                "MMP id extraction gave up",
                "Attempts" to attempts,
                "MaxAttempts" to config.maxAttempts
            )
        } else if (queue.consentChecker.isAllowed(queue.context)) {
            val providers = queue.collectProviders(config)
            // Schedule only if at least one provider is enabled; the first attempt may be delayed
            if (providers.any { it.state.enabled }) {
                DelayedExecutor.schedule(
                    if (queue.attempts == 0 && queue.settings.delayFirstAttempt.value) config.initialDelay else 0L,
                    CollectionRetry(queue, config)
                )
                return
            }
        }
        // Reached on give-up, denied consent or no enabled provider. The early return above keeps
        // the flag set while a retry is pending.
        queue.collectionScheduled = false
    }
}

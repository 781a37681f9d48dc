/*
 * Looks up the creative stored under key and schedules its removal task, doing nothing if the key
 * is absent.
 */
package io.privonor.wave

internal class HandlerDispatchLambda(
    private val controller: AdStateController,
    private val key: String,
) : () -> Unit {
    override fun invoke() {
        controller.creatives[key]?.let { creative ->
            TaskExecutor.execute(CreativeRemovalTask(creative))
        }
    }
}

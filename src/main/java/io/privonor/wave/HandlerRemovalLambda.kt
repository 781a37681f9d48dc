/*
 * Handles a click on a creative: with a URL it schedules a ClickTask, and without one it removes
 * the creative's entry from the controller states.
 */
package io.privonor.wave

internal class HandlerRemovalLambda(
    private val controller: AdStateController,
    private val creative: AdCreative2,
) : (ClickEvent) -> Unit {
    override fun invoke(event: ClickEvent) {
        if (event.url != null) {
            TaskExecutor.execute(ClickTask(creative, event.url))
        } else {
            controller.states.remove(creative.id)
        }
    }
}

/*
 * Takes an AdConfig and keeps the TaskManager's tasks whose format is enabled as primary or
 * secondary. It starts loading each kept task whose loader class is on the classpath. If a primary
 * flag is set, it publishes all kept tasks, sorted by TaskComparator, in one TaskListEvent.
 */
package io.privonor.wave

internal class TaskDispatcher(
    private val dispatcher: TaskManager
) : (AdConfig) -> Unit {
    override fun invoke(decision: AdConfig) {
        val selectedTasks = dispatcher.tasks
            .filter { task ->
                when (task.format) {
                    // Either flag is enough: a primary false, secondary true config still keeps
                    // FULLSCREEN tasks.
                    MediatedAdFormat.FULLSCREEN -> decision.fullscreenSecondary || decision.fullscreenPrimary
                    MediatedAdFormat.BANNER -> decision.bannerSecondary || decision.bannerPrimary
                }
            }
        selectedTasks.forEach { selected ->
            val starter = TaskStarter(
                dispatcher = dispatcher,
                task = selected
            )
            // The handler is set on the task before its loader runs.
            val handler = PostClickEventHandler(dispatcher).also {
                selected.postClickHandler = it
            }
            val loader = selected.loader
            val callback = ImpressionLogger(
                item = selected,
                starter = starter,
                clickHandler = handler,
            )
            // skip loaders whose class is not on the classpath
            try {
                Class.forName(loader.className)
            } catch (e: ClassNotFoundException) {
                // A skipped task is still in selectedTasks, so it still appears in the
                // TaskListEvent.
                return@forEach
            }
            loader.load(
                callback = callback
            )
        }

        if (decision.fullscreenPrimary || decision.bannerPrimary) {
            dispatcher.events.accept(
                TaskListEvent(
                    tasks = selectedTasks.sortedWith(TaskComparator())
                )
            )
        }
    }
}

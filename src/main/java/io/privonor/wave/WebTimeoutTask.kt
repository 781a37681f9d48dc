package io.privonor.wave

/**
 * The install prompt's page wasn't ready in time: it fails, unless it has a result by now.
 */
internal class WebTimeoutTask(private val controller: CompanionWebHolder) : () -> Unit {
    override fun invoke() {
        TaskExecutor.post {
            if (controller.state is LoadedWebState) {
                controller.fail(WebShowError("The install prompt did not load in time"))
            }
        }
    }
}

package io.privonor.wave

import android.view.View

/**
 * The install prompt's page is ready: it becomes visible and its listener hears it shown.
 */
internal class WebReadyTask(private val controller: CompanionWebHolder) : () -> Unit {
    override fun invoke() {
        val state = controller.state as? LoadedWebState ?: return
        state.webView.visibility = View.VISIBLE
        controller.state = ResultWebState(null)
        controller.listener?.onShown()
    }
}

/*
 * Marks companion web content as shown. When the state holds a WebContent with a web view, that
 * same view is rewrapped as DisplayedWebContent and the close handler behind the marker is told.
 * Any other content leaves the state untouched.
 */
package io.privonor.wave

import kotlin.jvm.internal.Lambda

class WebViewShownAction(@JvmField val state: CompanionWebHolder) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        val webContent = state.content as? WebContent
        val webView = webContent?.webView
        webView?.let {
            state.content = DisplayedWebContent(it)
            val marker = state.marker
            if (marker != null) {
                // The cast assumes any non-null marker is a CloseHandlerMarker; any other type
                // throws ClassCastException.
                val closeHandler = (marker as CloseHandlerMarker).closeHandler
                // Record the shown state once; later calls only update the controller
                if (!closeHandler.isReached(InstallPromptState.SHOWN)) {
                    marker.closeHandler.record(InstallPromptState.SHOWN, "onShown")
                } else {
                    marker.closeHandler.controller.update()
                }
            }
        }
    }
}

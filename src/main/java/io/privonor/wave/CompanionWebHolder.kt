package io.privonor.wave

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

/**
 * The web page of the install prompt: loaded into a container (LoadedWebState), then shown once
 * ready, or failed with a result (ResultWebState); the close view and listener hear it.
 */
internal class CompanionWebHolder(
    private val context: Context,
    var closeView: View?,
    webView: WebView?,
) {
    var state: WebState = if (webView != null) LoadedWebState(webView) else WebState("No page loaded")
    var listener: InstallPromptListener? = null
    var timeoutMillis: Int? = null
    val deferredActions: Lazy<DeferredActionQueue> = lazy(WorkerFactory)

    fun loadUrl(container: ViewGroup, url: String) {
        val webView = WebView(context)
        webView.visibility = View.INVISIBLE
        container.addView(webView)
        webView.loadUrl(url)
        state = LoadedWebState(webView)
    }

    fun fail(error: PlayerError) {
        state = ResultWebState(error.message)
        listener?.onFailed(error)
    }
}

/** Where the install prompt's page stands; reason says why it isn't shown. */
internal open class WebState(@JvmField val reason: String?)

internal class LoadedWebState(@JvmField val webView: WebView) : WebState(null)

internal class ResultWebState(reason: String?) : WebState(reason)

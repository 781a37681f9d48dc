package io.privonor.wave

import android.annotation.SuppressLint
import android.webkit.WebView

/**
 * Starts a web-view slot on the main thread: makes its web view with the slot's client, then
 * loads the ad's markup file once the resource has saved it. A web view that can't be made, or
 * markup that can't be had, fails the slot.
 */
internal class InitAction(private val session: AdWebViewSlot) : () -> Unit {
    @SuppressLint("SetJavaScriptEnabled")
    override fun invoke() {
        if (session.dismissed) return
        val webView = try {
            WebView(session.context)
        } catch (e: Exception) {
            session.state = FailedState(AdStateInfo(WebViewCreationException(e)))
            return
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        webView.webViewClient = session.jsBridge
        session.state = LoadingState.LOADING
        val resource = session.request
        if (resource.isLocallyAvailable()) {
            load(webView, Result.success(resource.localPath))
            return
        }
        synchronized(resource) {
            resource.callbacks.add({ result: Result<String> -> TaskExecutor.post { load(webView, result) } })
        }
        CachedResource.download(resource)
    }

    private fun load(webView: WebView, markupFile: Result<String>) {
        if (session.dismissed) return
        markupFile.onSuccess { path ->
            session.state = ActiveState(webView, "Loaded")
            webView.loadUrl("file://$path")
            session.attachWebView()
        }.onFailure { e ->
            session.jsBridge.updateAdState(AdError("Failed to load the ad markup", e), null)
        }
    }
}

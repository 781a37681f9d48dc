package io.privonor.wave

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A web view client that turns a failed page load, or a lost renderer (with whether it crashed),
 * into [updateAdState].
 */
abstract class WebClientBase : WebViewClient() {
    abstract fun updateAdState(error: AdError, flag: Boolean?)

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame == true) {
            updateAdState(AdError("Web view failed to load the ad page: ${error?.description}", null), null)
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        updateAdState(AdError("Web view render process gone", null), detail?.didCrash())
        return true
    }
}

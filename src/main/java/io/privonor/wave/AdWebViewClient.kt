/*
 * Handles a WebView that shows an ad creative. Each URL load is sorted into an MRAID bridge call,
 * a store link, a user tap or ordinary navigation, and matching events go to the
 * completionCallback of the hosting AdWebViewSlot. When the page finishes, it pushes sizes and the
 * ready and default state into the page's privonorBridge script, pauses the slot and flushes its
 * deferred queue. Requests for mraid.js are answered from a bundled asset. On a reported failure
 * the slot is destroyed and moved to FailedState.
 */
package io.privonor.wave

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import java.io.InputStream

internal class AdWebViewClient(val host: AdWebViewSlot) : WebClientBase() {
    /**
     * Returns true when the load is consumed here and the WebView must not navigate, and false to
     * let the WebView load the URL itself. Checks run in this order: dismissed, mraid scheme,
     * store link, gesture.
     */
    fun handleUrl(uri: Uri, hasGesture: Boolean): Boolean {
        AppLogger.instance.logTrace(
            LogTag.WebView,
            "WebView called for loading a url",
            ArgKey.instance to host.adId,
            ContextKey.instance to host.adContext,
            UrlKind.instance to uri.toString()
        )
        if (host.dismissed) {
            AppLogger.instance.logWarn(
                LogTag.WebView,
                "Ignoring url load from a dismissed creative",
                ArgKey.instance to host.adId,
                ContextKey.instance to host.adContext,
                UrlKind.instance to uri.toString()
            )
            // A dismissed creative still gets true, so its page can neither navigate nor trigger
            // callbacks.
            return true
        }

        if (uri.scheme == "mraid") {
            val methodName = uri.host
            // The URL host is the method name; a name that matches no OpenCloseState falls to
            // UNKNOWN and takes the warning branch.
            val methodValue = OpenCloseState.all.find { it.mraidName == methodName } ?: OpenCloseState.UNKNOWN
            val host = host
            // An mraid URL with no host is consumed silently, with no callback and no
            // nativeCallComplete.
            if (methodName != null) {
                when (methodValue) {
                    OpenCloseState.CLOSE -> {
                        AppLogger.instance.logTrace(
                            LogTag.WebView, "WebView called MRAID close method",
                            ArgKey.instance to host.adId,
                            ContextKey.instance to host.adContext
                        )
                        host.completionCallback?.onClose()
                    }
                    OpenCloseState.OPEN -> {
                        AppLogger.instance.logTrace(
                            LogTag.WebView, "WebView called MRAID open method",
                            ArgKey.instance to host.adId,
                            ContextKey.instance to host.adContext,
                            UrlKind.instance to uri.toString()
                        )
                        // The click target passed on is the value under the url query key of the
                        // mraid URL.
                        host.completionCallback?.onClick(uri.parseQuery()["url"])
                    }
                    else -> {
                        AppLogger.instance.logWarn(
                            LogTag.WebView, "Unsupported MRAID method was called",
                            "Method" to methodName,
                            ArgKey.instance to host.adId,
                            ContextKey.instance to host.adContext
                        )
                    }
                }

                // Each named method gets this acknowledgement, whether supported or not, so the
                // page script learns the native call has ended.
                AdWebViewSlot.evaluateScript(host, "privonorBridge.nativeCallComplete('$methodName')")
                return true
            }
            return true
        }

        // Both the market scheme and web links on the Play store host become clicks with the full
        // URL and never load in the WebView.
        if (uri.scheme == "market" || uri.host == "play.google.com") {
            AppLogger.instance.logTrace(
                LogTag.WebView, "WebView called market url",
                ArgKey.instance to host.adId,
                ContextKey.instance to host.adContext,
                UrlKind.instance to uri.toString()
            )

            host.completionCallback?.onClick(uri.toString())
            return true
        }

        // Other URLs count as clicks only with a user gesture; the deprecated overload always
        // passes false, so on that path such URLs are left to the WebView.
        if (hasGesture) {
            AppLogger.instance.logTrace(
                LogTag.WebView, "WebView called url with gesture.",
                ArgKey.instance to host.adId,
                ContextKey.instance to host.adContext,
                UrlKind.instance to uri.toString()
            )
            host.completionCallback?.onClick(uri.toString())
            return true
        }

        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        AppLogger.instance.logTrace(
            LogTag.WebView, "WebView onPageFinished was called",
            ArgKey.instance to host.adId,
            ContextKey.instance to host.adContext
        )
        val host = host
        // Sizes are pushed only while the slot is in ActiveState with a web view; otherwise only
        // the ready, state and supports calls below run.
        val adView = (host.state as? ActiveState)?.webView
        if (adView != null) {
            // Built from display density, the slot's size and the view's pixel size; start is sent
            // as the screen size, and end as the max size, both positions and the size-change
            // event.
            val sizes = ScaledRange(
                host.context.resources.displayMetrics.density,
                host.size,
                PixelSize(
                    width = adView.width,
                    height = adView.height
                )
            )
            AdWebViewSlot.evaluateScript(host,
                "privonorBridge.setScreenSize(${sizes.start.value.format()});" +
                    "privonorBridge.setMaxSize(${sizes.end.value.format()});" +
                    "privonorBridge.setCurrentPosition(${sizes.end.value.format()});" +
                    "privonorBridge.setDefaultPosition(${sizes.end.value.format()});" +
                    "privonorBridge.notifySizeChangeEvent(${sizes.end.value.format()});"
            )
        }
        // The page first gets the ready event, then the default state, then all five supports
        // flags as false.
        AdWebViewSlot.evaluateScript(host, "privonorBridge.notifyReadyEvent();")
        AdWebViewSlot.evaluateScript(host, "privonorBridge.setState('${BridgeState.DEFAULT.value}')")
        AdWebViewSlot.evaluateScript(host, "privonorBridge.setSupports(false, false, false, false, false)")
        // The slot is paused before its deferred queue is flushed, and reading the lazy value may
        // create the queue.
        host.pause()
        host.deferredQueue.value.flush()
        super.onPageFinished(view, url)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {
        // HTTP errors are only logged, and the ad state is left unchanged.
        AppLogger.instance.logTrace(
            LogTag.WebView, "WebView onReceivedHttpError was called",
            ArgKey.instance to host.adId, ContextKey.instance to host.adContext,
            UrlKind.instance to request?.url.toString()
        )
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        val uri = request?.url ?: return super.shouldInterceptRequest(view, request)
        AppLogger.instance.logTrace(
            LogTag.WebView, "WebView shouldInterceptRequest was called",
            ArgKey.instance to host.adId,
            ContextKey.instance to host.adContext,
            UrlKind.instance to uri.toString()
        )
        // Any URL whose last path segment is mraid.js, in any letter case, is served the bundled
        // privonor/mraid.js asset instead of going to the network.
        val path = uri.lastPathSegment?.lowercase()
        if (path == "mraid.js") {
            AppLogger.instance.logTrace(
                LogTag.WebView, "Intercepting MRAID script src call",
                ArgKey.instance to host.adId,
                ContextKey.instance to host.adContext
            )
            val mraidContent: InputStream? = try {
                host.context.assets.open("privonor/mraid.js")
            } catch (e: Exception) {
                // If the asset cannot be opened, a MraidLoadFailure task goes to TaskExecutor and
                // the request falls through to default handling.
                TaskExecutor.execute(MraidLoadFailure(host, e))
                null
            }
            return if (mraidContent != null) WebResourceResponse("application/javascript", "UTF-8", mraidContent)
            else super.shouldInterceptRequest(view, request)
        } else {
            return super.shouldInterceptRequest(view, request)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A request without a URL gets the default result; otherwise its gesture flag is passed
        // on.
        return request?.url?.let { handleUrl(it, request.hasGesture()) } ?: super.shouldOverrideUrlLoading(view, request)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null or empty url string gets the default result; otherwise it is parsed and handled
        // with hasGesture false.
        return url?.takeIf { it.isNotEmpty() }?.let { handleUrl(Uri.parse(it), false) } ?: super.shouldOverrideUrlLoading(view, url)
    }

    /**
     * The callback and the dismissed flag are read before destroy(). After teardown the state
     * becomes FailedState, and onFailure fires only if the creative had not been dismissed.
     */
    override fun updateAdState(error: AdError, flag: Boolean?) {
        val host = host
        val stateInfo = AdStateInfo(error, flag)
        val callback = host.completionCallback
        val wasDismissed = host.dismissed
        host.destroy()
        host.state = FailedState(stateInfo)
        if (!wasDismissed) callback?.onFailure()
    }
}

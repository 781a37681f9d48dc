/*
 * Routes a string Result into WebResultDispatcher.dispatch along with the fixed event, placement,
 * WebView, activity, state controller and config. Exactly one branch runs: on success the value is
 * passed through, and on failure the exception is dropped and the preset failureMessage is sent in
 * its place.
 */
package io.privonor.wave

import android.app.Activity
import android.webkit.WebView

class ResultHandler(
    private val target: AdEvent,
    private val placement: String,
    private val webView: WebView,
    private val activity: Activity,
    private val listeners: AdStateController,
    private val config: WebConfig,
    private val failureMessage: String
) : (Result<String>) -> Unit {
    override fun invoke(result: Result<String>) {
        result.onSuccess {
            WebResultDispatcher.dispatch(
                target,
                placement,
                webView,
                activity,
                listeners,
                config,
                it
            )
        }

        result.onFailure {
            WebResultDispatcher.dispatch(
                target,
                placement,
                webView,
                activity,
                listeners,
                config,
                failureMessage
            )
        }
    }
}

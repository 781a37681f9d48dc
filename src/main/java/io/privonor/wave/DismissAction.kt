package io.privonor.wave

import android.view.View
import android.view.ViewGroup

/**
 * Runs once a shown slot's page has finished loading: takes the loading view away, shows and
 * resumes the web view, and tells the slot's callback the creative is on screen.
 */
internal class DismissAction(private val session: AdWebViewSlot) : () -> Unit {
    override fun invoke() {
        if (session.dismissed) return
        val state = session.state as? VisibleWebViewState ?: return
        if (state is ShownWebEvent) return
        session.loadingView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        session.loadingView = null
        val webView = state.webView
        webView.visibility = View.VISIBLE
        webView.setOnTouchListener(session.completionCallback?.touchListener)
        session.resume()
        session.state = ShownWebEvent(webView)
        session.completionCallback?.onShow(webView)
    }
}

/*
 * Hides the FrameLayout cached under viewKey when run, keeping its layout space; a missing entry
 * is ignored.
 */
package io.privonor.wave

import android.view.View
import android.widget.FrameLayout

class HideViewAction(
    private val viewCache: ViewCacheHolder,
    private val viewKey: String
) : Function0<Unit> {
    override fun invoke() {
        val currentView = viewCache.views[viewKey] as FrameLayout?
        currentView?.let { view ->
            view.visibility = View.INVISIBLE
        }
    }
}

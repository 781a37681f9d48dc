/*
 * For a view that ViewLayoutUtils.isViewVisible accepts against rect, sets its bounds to
 * targetRect intersected with clipRect; ignoredRect is unused.
 */
package io.privonor.wave

import android.graphics.Rect
import android.view.View

object ViewRectLayoutAction : (View, Rect, Rect, Rect, Rect) -> Unit {
    override fun invoke(view: View, rect: Rect, clipRect: Rect, ignoredRect: Rect, targetRect: Rect) {
        if (ViewLayoutUtils.isViewVisible(view, rect)) {
            val clippedRect = ViewLayoutUtils.intersect(targetRect, clipRect)
            ViewLayoutUtils.setBounds(view, clippedRect)
        }
    }
}

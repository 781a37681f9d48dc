package io.privonor.wave

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * View placement helpers of the ad screen.
 */
object ViewLayoutUtils {
    /** Adds child to parent, centred at its own size. */
    @JvmStatic
    fun addChild(parent: ViewGroup, child: View) {
        parent.addView(child, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Whether the view, where it stands in its window, overlaps area (window coordinates). */
    @JvmStatic
    fun intersects(view: View, area: Rect): Boolean {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return Rect.intersects(Rect(location[0], location[1], location[0] + view.width, location[1] + view.height), area)
    }

    /** Whether the view is shown and overlaps area. */
    @JvmStatic
    fun isViewVisible(view: View, area: Rect): Boolean = view.isShown && intersects(view, area)

    /** bounds moved in on each side by the matching side of insets. */
    @JvmStatic
    fun adjustRect(insets: Rect, bounds: Rect): Rect =
        Rect(bounds.left + insets.left, bounds.top + insets.top, bounds.right - insets.right, bounds.bottom - insets.bottom)

    /** The part of rect inside clip, empty when the two don't overlap. */
    @JvmStatic
    fun intersect(rect: Rect, clip: Rect): Rect = Rect(rect).apply { if (!intersect(clip)) setEmpty() }

    /** Places the view at bounds in its parent: its size, and its margins from the parent's top left. */
    @JvmStatic
    fun setBounds(view: View, bounds: Rect) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(view.layoutParams ?: ViewGroup.LayoutParams(0, 0))
        (params as? FrameLayout.LayoutParams)?.gravity = Gravity.TOP or Gravity.START
        params.width = bounds.width()
        params.height = bounds.height()
        params.setMargins(bounds.left, bounds.top, 0, 0)
        view.layoutParams = params
    }
}

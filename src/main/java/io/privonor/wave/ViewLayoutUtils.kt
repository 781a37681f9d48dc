package io.privonor.wave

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
}

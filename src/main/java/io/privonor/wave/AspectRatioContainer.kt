package io.privonor.wave

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A container that keeps its content ([layout]) at an aspect ratio: the content takes the largest
 * size of that ratio that fits, centred.
 */
class AspectRatioContainer(context: Context) : FrameLayout(context) {
    @JvmField
    val layout = Layout(context)

    init {
        addView(layout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    class Layout(context: Context) : FrameLayout(context) {
        private var aspectRatio = 0f

        /** Width over height; 0 lets the content fill the space it is given. */
        fun setAspectRatio(ratio: Float) {
            if (aspectRatio != ratio) {
                aspectRatio = ratio
                requestLayout()
            }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            if (aspectRatio <= 0f || measuredWidth == 0 || measuredHeight == 0) return
            var width = measuredWidth
            var height = measuredHeight
            if (width.toFloat() / height > aspectRatio) width = (height * aspectRatio).toInt() else height = (width / aspectRatio).toInt()
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
            )
        }
    }
}

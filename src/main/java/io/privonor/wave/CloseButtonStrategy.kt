package io.privonor.wave

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Draws the close button in its style: a dark circle behind the icon, darker for a rewarded ad.
 */
class CloseButtonStrategy private constructor(private val style: CloseButtonStyle, private val rewarded: Boolean) {
    fun apply(button: View) {
        button.background = GradientDrawable().apply {
            shape = when (style) {
                CloseButtonStyle.CIRCLE -> GradientDrawable.OVAL
            }
            setColor(if (rewarded) Color.argb(0xCC, 0, 0, 0) else Color.argb(0x80, 0, 0, 0))
        }
    }

    companion object {
        @JvmStatic
        fun create(style: CloseButtonStyle, rewarded: Boolean): CloseButtonStrategy = CloseButtonStrategy(style, rewarded)
    }
}

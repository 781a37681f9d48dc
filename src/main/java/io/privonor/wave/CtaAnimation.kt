package io.privonor.wave

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 * The effect that draws attention to a VAST ad's call-to-action.
 */
enum class CtaAnimation {
    WOBBLE,
    SCALE,
    OPACITY,
    SPARKLES,
}

/** The SPARKLES effect: the view twinkles until its animation is cleared. */
fun View.startSparkles() = startAnimation(AlphaAnimation(1f, 0.4f).apply {
    duration = 300L
    repeatMode = Animation.REVERSE
    repeatCount = Animation.INFINITE
})

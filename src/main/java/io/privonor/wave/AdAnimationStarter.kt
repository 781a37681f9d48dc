/*
 * Runs an ad's entrance animation and then an optional call-to-action effect, as a zero-argument
 * function object that can be invoked later. It reads the transition direction and the effect from
 * the ad's creative layout. It loads animation resources with the host view's context, and makes
 * the container visible before its animation starts.
 */
package io.privonor.wave

import android.view.View
import android.view.animation.AnimationUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class AdAnimationStarter(
    private val binding: VideoAdPresenter,
    private val ad: VastAd
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        binding.views.animatedContainer.visibility = View.VISIBLE
        // The direction is nullable, and a missing transition goes to the null branch below
        // instead of skipping the animation.
        val animationType = ad.creative.layout.animation.transition?.direction

        // Four resources cover eight directions: left/right and diagonal directions reuse the
        // start-to-end or end-to-start resources. For example, TOP_RIGHT_TO_BOTTOM_LEFT loads the
        // end-to-start resource.
        val animationId = when (animationType) {
            TransitionDirection.START_TO_END -> R.anim.privonor_ads_start_to_end_transition
            TransitionDirection.END_TO_START -> R.anim.privonor_ads_end_to_start_transition
            TransitionDirection.LEFT_TO_RIGHT -> R.anim.privonor_ads_start_to_end_transition
            TransitionDirection.RIGHT_TO_LEFT -> R.anim.privonor_ads_end_to_start_transition
            TransitionDirection.TOP_TO_BOTTOM -> R.anim.privonor_ads_top_to_bottom_transition
            TransitionDirection.BOTTOM_TO_TOP -> R.anim.privonor_ads_bottom_to_top_transition
            TransitionDirection.TOP_LEFT_TO_BOTTOM_RIGHT -> R.anim.privonor_ads_start_to_end_transition
            TransitionDirection.TOP_RIGHT_TO_BOTTOM_LEFT -> R.anim.privonor_ads_end_to_start_transition
            // With no direction set, the end-to-start transition is the default.
            null -> R.anim.privonor_ads_end_to_start_transition
        }

        binding.views.animatedContainer.startAnimation(AnimationUtils.loadAnimation(binding.host.context, animationId))

        // A null effect skips this block. SPARKLES starts the sparkle view's own routine and
        // WOBBLE attaches to the sparkle view, while SCALE and OPACITY both attach to the pulse
        // view.
        ad.creative.layout.animation.effect?.let {
            when (it) {
                CtaAnimation.SPARKLES -> binding.views.sparkleView.startSparkles()
                CtaAnimation.WOBBLE -> binding.views.sparkleView.setAnimation(
                    AnimationUtils.loadAnimation(
                        binding.host.context,
                        R.anim.privonor_ads_wobble
                    )
                )

                CtaAnimation.SCALE -> binding.views.pulseView.setAnimation(
                    AnimationUtils.loadAnimation(
                        binding.host.context,
                        R.anim.privonor_ads_scale_in_out
                    )
                )

                CtaAnimation.OPACITY -> binding.views.pulseView.setAnimation(
                    AnimationUtils.loadAnimation(
                        binding.host.context,
                        R.anim.privonor_ads_fade_in_out
                    )
                )

                else -> {}
            }
        }
    }
}

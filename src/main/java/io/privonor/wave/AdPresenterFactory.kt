/*
 * Builds the presenter for a full-screen ad: MRAID markup gets an AdPresenter, and any other view
 * type gets a VideoAdPresenter, each given the activity's view model, binding and the shared OM
 * session manager.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

class AdPresenterFactory(@JvmField val activity: WaveAdViewActivity) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val viewType = WaveAdViewActivity.viewTypeOf(activity)
        // An unset view type throws here, so invoke must run only after the activity has assigned
        // it.
        if (viewType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewType")
        }
        return if (viewType === AdMarkupType.MRAID)
            AdPresenter(
                WaveAdViewActivity.viewModelOf(activity),
                activity.binding,
                WaveServices.omSessionManager.value as OmSessionManager
            ) else VideoAdPresenter(
            WaveAdViewActivity.viewModelOf(activity),
            activity.binding,
            WaveServices.omSessionManager.value as OmSessionManager
        )
    }
}

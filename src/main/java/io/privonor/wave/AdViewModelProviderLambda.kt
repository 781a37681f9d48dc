/*
 * Supplies the activity-scoped AdShowViewModel for the activity's adId.
 */
package io.privonor.wave

import androidx.lifecycle.ViewModelProvider
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity

/**
 * Creates the AdShowViewModel for WaveAdViewActivity, scoped to the activity.
 */
internal class AdViewModelProviderLambda(
    @JvmField val activity: WaveAdViewActivity,
) : Function0<AdShowViewModel> {
    override fun invoke(): AdShowViewModel {
        val factory = AdShowViewModelFactory(activity, activity.adId)
        // The provider returns any instance already held for this activity, so the factory runs
        // only on the first request.
        return ViewModelProvider(activity, factory).get(AdShowViewModel::class.java)
    }
}

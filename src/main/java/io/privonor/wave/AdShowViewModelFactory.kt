package io.privonor.wave

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity

/**
 * Builds the ad screen's AdShowViewModel for the ad stored under adId, over the SDK's services.
 */
internal class AdShowViewModelFactory(private val activity: WaveAdViewActivity, private val adId: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AdShowViewModel(
        activity.application,
        adId,
        WaveServices.adRepository.value,
        WaveServices.adEventSource.value,
        WaveServices.deviceConfigProvider.value,
        WaveServices.viewCallbackLazy.value,
        WaveServices.taskScheduler.value,
        Counters()
    ) as T
}

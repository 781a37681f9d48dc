package io.privonor.wave

/**
 * Closes a VAST ad by itself once its last creative has been shown (VastConfig.enabled), unless a
 * close was requested already or the view model shows another ad by now.
 */
internal class CloseEnabler(private val viewModel: AdShowViewModel, private val ad: VastAd) : () -> Unit {
    override fun invoke() {
        if (viewModel.closeRequested || viewModel.currentAd !== ad) {
            return
        }
        viewModel.closeRequested = true
        viewModel.closeAd()
    }
}

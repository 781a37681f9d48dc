package io.privonor.wave

/**
 * Brings up a VAST ad's close control by itself (VastConfig.enabled) at once, whatever delay its
 * page set, unless it came up this way already or the view model shows another ad by now.
 */
internal class CloseEnabler(private val viewModel: AdShowViewModel, private val ad: VastAd) : () -> Unit {
    override fun invoke() {
        if (viewModel.closeRequested || viewModel.currentAd !== ad) {
            return
        }
        viewModel.closeRequested = true
        viewModel.closeTimer.fire()
    }
}

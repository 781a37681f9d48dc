/*
 * Forwards a click to the presenter's current show view model, marked as a popup banner.
 */
package io.privonor.wave

internal class PopupBannerAction(private val source: VideoAdPresenter) : () -> Unit {
    override fun invoke() {
        val viewModel = source.showViewModel
        AdShowViewModel.handleClick(viewModel, AdFormat.POPUP_BANNER)
    }
}

package io.privonor.wave

class PopupBannerAction(private val source: VideoAdPresenter) : () -> Unit {
    override fun invoke() {
        val viewModel = source.viewModel
        // Always reports the click with AdFormat.POPUP_BANNER.
        viewModel.handleClick(AdFormat.POPUP_BANNER)
    }
}

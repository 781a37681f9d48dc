package io.privonor.wave

import android.view.View
import android.webkit.WebView

/**
 * What the MRAID web-view slot of the main page tells the presenter: shown, clicked (with the URL
 * the creative opens), closed by the creative, or failed.
 */
internal class AdShowCallback(private val presenter: AdPresenter, private val ad: MraidAd) : CompletionCallback {
    override fun onShow(view: WebView) {
        presenter.showViewModel.onCreativeShown()
    }

    override fun onClick(url: String) {
        AdShowViewModel.handleClick(presenter.showViewModel, AdFormat.CREATIVE, null, url)
    }

    override fun onClose() {
        presenter.transitionTo(presenter.resolveEvent(presenter.showViewModel.creativeMode))
    }

    override fun getTouchListener(): View.OnTouchListener = presenter

    override fun onFailure() {
        presenter.showViewModel.reportShowFailure(PlacementType.MAIN, WebShowError("The creative of ad ${ad.id} failed to load"))
        presenter.transitionTo(presenter.resolveEvent(presenter.showViewModel.creativeMode))
    }
}

package io.privonor.wave

/**
 * Hears the install prompt's page: shown counts as the prompt's creative shown; a failure is
 * reported for the prompt and the show moves on.
 */
internal class InstallPromptListener(private val presenter: AdPresenter) {
    fun onShown() {
        presenter.showViewModel.onCreativeShown()
    }

    fun onFailed(error: PlayerError) {
        presenter.showViewModel.reportShowFailure(PlacementType.INSTALL_PROMPT, error)
        presenter.transitionTo(presenter.resolveEvent(presenter.showViewModel.creativeMode))
    }
}

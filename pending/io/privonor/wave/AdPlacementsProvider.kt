/*
 * Builds, on each call, a fresh list of four ad presenters through AdPresenterFactory2, pairing
 * each network and format with its matching WaveServices handler; the list order follows the order
 * written here.
 */
package io.privonor.wave

object AdPlacementsProvider : Function0<List<AdPresenter>> {
    override fun invoke(): List<AdPresenter> {
        return listOf(
            AdPresenterFactory2.createPresenter(AdNetwork.LA, AdFormat.FULLSCREEN, WaveServices.laFullscreenHandler.value),
            AdPresenterFactory2.createPresenter(AdNetwork.LA, AdFormat.BANNER, WaveServices.laBannerHandler.value),
            AdPresenterFactory2.createPresenter(AdNetwork.SI, AdFormat.FULLSCREEN, WaveServices.siFullscreenHandler.value),
            AdPresenterFactory2.createPresenter(AdNetwork.PL, AdFormat.FULLSCREEN, WaveServices.plFullscreenHandler.value),
        )
    }
}

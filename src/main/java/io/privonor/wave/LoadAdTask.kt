package io.privonor.wave

/**
 * Builds the web-view slot of an MRAID ad from the repository, off the main thread, and hands it
 * to the view model; the slot starts loading the ad's markup at once. Other ads have no slot.
 */
internal class LoadAdTask(private val viewModel: AdShowViewModel) : () -> Unit {
    override fun invoke() {
        val ad = viewModel.adRepository.ads[viewModel.adId] as? MraidAd ?: return
        val request = MetaRefreshHandler(ad.markup, ad.id, WaveServices.resourceDownloader.value)
        val session = AdSession2(viewModel.app, ad.id, AdConfig4.MRAID, request, viewModel.adOptions, null, ad.extraPairs())
        // The cache releases the slot with the ad when it evicts it.
        WaveServices.deviceRepository.value.sessionCache.sessions[ad.id] = SessionGroup(session, null)
        viewModel.adSession.postValue(session)
    }
}

package io.privonor.wave

/**
 * Builds the web-view slot of an MRAID ad (or of a VAST ad's HTML companion) from the repository,
 * off the main thread, and hands it to the view model; the slot starts loading its markup at once. Other ads have no slot.
 */
internal class LoadAdTask(private val viewModel: AdShowViewModel) : () -> Unit {
    override fun invoke() {
        val ad = viewModel.adRepository.ads[viewModel.adId] ?: return
        val request = when (ad) {
            is MraidAd -> MetaRefreshHandler(ad.markup, ad.id, WaveServices.resourceDownloader.value)
            is VastAd -> (ad.trackingEvents.clickEvents.first as? StaticScope)?.scope
            else -> null
        } ?: return
        val session = AdWebViewSlot(viewModel.app, ad.id, AdMarkupType.MRAID, request, viewModel.adOptions, null, ad.extraPairs())
        // The cache releases the slot with the ad when it evicts it.
        WaveServices.deviceRepository.value.sessionCache.sessions[ad.id] = SessionGroup(session, null)
        viewModel.adSession.postValue(session)
    }
}

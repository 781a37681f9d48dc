package io.privonor.wave

import android.app.Application
import io.privonor.wave.ad.AdType
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Shows loaded MRAID and VAST video ads on the ad screen and passes what happens on it (the ad's impression,
 * clicks, reward, show failures and the screen closing) to the show's handler. Built by
 * AdRepositoryProvider over the app, the ad screen's repository, the ad events and the network
 * type detector.
 */
class ExperimentRepository(
    application: Application,
    private val adRepository: AdRepository,
    eventSource: AdEventSource,
    networkTypeDetector: NetworkTypeDetector,
) {
    private val shows = ConcurrentHashMap<String, AdEventCallbacks>()

    init {
        eventSource.subscribe(EventType.IMPRESSION) { shows[it.ad.id]?.dispatchCompleted(AdEventData()) }
        eventSource.subscribe(EventType.CLICK) { shows[it.ad.id]?.dispatchClicked(AdEventData()) }
        eventSource.subscribe(EventType.USER_REWARDED) { shows[it.ad.id]?.dispatch(AdEventData()) }
        eventSource.subscribe(EventType.CREATIVE_SHOW_FAILURE) {
            shows[it.ad.id]?.dispatchError(AdShowError((it as ShowFailureEvent).error.message))
        }
        // A VAST ad that showed nothing reports it to its Error URLs.
        eventSource.onReport(ShowFailureListener(WaveServices.vastErrorReporter.value))
    }

    /**
     * Stores the ad under a new id and opens the ad screen for it. An ad without markup was never
     * loaded: the show fails at once.
     */
    fun show(markup: String, placementId: String, adType: AdType, handler: AbstractAdShowHandler) {
        val callbacks = AdEventDispatcher(handler)
        if (markup.isBlank()) {
            callbacks.dispatchError(AdShowError("The ad is not loaded"))
            return
        }
        val adId = UUID.randomUUID().toString()
        // VAST markup makes a video ad (a failed parse is reported to the VAST Error URLs and fails
        // the show); any other markup an MRAID ad.
        val ad: BaseAd = if (markup.trimStart().startsWith("<VAST")) {
            val state = SubscriptionState(HashMap<Any, Any>())
            val parser = WaveServices.vastParser.value
            val vast = try {
                parser.parse(adId, markup, state)
            } catch (e: VastParseException) {
                parser.reportError(state, e)
                callbacks.dispatchError(AdShowError(e.message))
                return
            }
            val config = VastConfig(true).apply { streamingFallbackEnabled = true }
            // The impression URL is the markup's first <Impression>.
            val impressionUrl = (state.list.first() as XmlDocumentHolder).root.getElementText("Impression")
            VastAd(
                adId, adType, placementId, null, null, null, ArrayList<Any>(), null, null, false, null, impressionUrl, null,
                ArrayList<Any>(), markup, true, null, null, config, null, null, vast, vast.mediaFiles
            )
        } else MraidAd(
            adId, adType, placementId, null, null, null, ArrayList<Any>(), null, null, false, null, null, null,
            ArrayList<Any>(), markup, true, null, null, null, null
        )
        adRepository.ads[adId] = ad
        shows[adId] = callbacks
        val app = WaveServices.getApplication()
        app.startActivity(WaveAdViewActivity.newIntent(app, adId, ad.extraData))
    }

    /** The ad screen of adId closed: the ad is used up (evicted with its web sessions) and its show hears the close. */
    fun onClosed(adId: String) {
        WaveServices.entryRemovalListener.value.onEntryRemoved(adId)
        shows.remove(adId)?.dispatchClosed(AdEventData())
    }
}

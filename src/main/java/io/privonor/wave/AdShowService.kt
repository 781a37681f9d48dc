package io.privonor.wave

import io.privonor.wave.ad.AdType
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Shows loaded MRAID and VAST video ads on the ad screen and passes what happens on it (the ad's impression,
 * clicks, reward, show failures and the screen closing) to the show's handler.
 */
class AdShowService(private val repository: AdRepository, events: AdEventSource) {
    private val shows = ConcurrentHashMap<String, AdEventCallbacks>()

    init {
        events.subscribe(EventType.IMPRESSION) { shows[it.ad.id]?.dispatchCompleted(AdEventData()) }
        events.subscribe(EventType.CLICK) { shows[it.ad.id]?.dispatchClicked(AdEventData()) }
        events.subscribe(EventType.USER_REWARDED) { shows[it.ad.id]?.dispatch(AdEventData()) }
        events.subscribe(EventType.CREATIVE_SHOW_FAILURE) {
            shows[it.ad.id]?.dispatchError(AdShowError((it as ShowFailureEvent).error.message))
        }
        // A VAST ad that showed nothing reports it to its Error URLs.
        events.onReport(ShowFailureListener(WaveServices.vastErrorReporter.value))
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
            } catch (e: VastError2) {
                parser.reportError(state, e)
                callbacks.dispatchError(AdShowError(e.message))
                return
            }
            val config = VastConfig(true).apply { streamingFallbackEnabled = true }
            VastAd(
                adId, adType, placementId, null, null, null, ArrayList<Any>(), null, null, false, null, null, null,
                ArrayList<Any>(), markup, true, null, null, config, null, null, vast, vast.mediaFiles
            )
        } else MraidAd(
            adId, adType, placementId, null, null, null, ArrayList<Any>(), null, null, false, null, null, null,
            ArrayList<Any>(), markup, true, null, null, null, null
        )
        repository.ads[adId] = ad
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

package io.privonor.wave

import java.util.concurrent.ConcurrentHashMap

/**
 * The ads an app shows in its own views, by ad id: the creatives, which of them were clicked and
 * the show state each is in, with the source their events go to.
 */
class AdStateController(@JvmField val eventSource: AdEventSource) {
    val creatives: MutableMap<String, AdCreative2> = ConcurrentHashMap()
    val clickedAds: MutableMap<String, Boolean> = ConcurrentHashMap()
    val states: MutableMap<String, AdState> = ConcurrentHashMap()
}

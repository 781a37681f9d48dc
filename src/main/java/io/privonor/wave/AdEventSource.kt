package io.privonor.wave

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each dispatched ad event to the listeners subscribed to that event's type, in the order
 * they subscribed.
 */
class AdEventSource {
    private val listeners = ConcurrentHashMap<EventType, CopyOnWriteArrayList<(AnalyticsEvent) -> Unit>>()

    fun subscribe(type: EventType, listener: (AnalyticsEvent) -> Unit) {
        listeners.getOrPut(type) { CopyOnWriteArrayList() }.add(listener)
    }

    fun dispatch(event: AnalyticsEvent) {
        listeners[event.type]?.forEach { it(event) }
    }

    /** Who hears of the S2S click of an ad, by ad id. */
    val clickListeners: MutableMap<String, MutableList<(ClickEvent) -> Unit>> = ConcurrentHashMap()

    private val failureListeners = CopyOnWriteArrayList<(CreativeRequest) -> Unit>()

    fun onReport(listener: (CreativeRequest) -> Unit) {
        failureListeners.add(listener)
    }

    /** Hands the failed show of the ad keyword to every failure listener. */
    fun report(keyword: String, request: CreativeRequest) {
        failureListeners.forEach { it(request) }
    }
}

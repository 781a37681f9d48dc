/*
 * When invoked, sends a main-placement impression event for the creative stored under key, and
 * does nothing if no creative is there.
 */
package io.privonor.wave

class KeyedDispatch(private val host: AdStateController, private val key: String) : () -> Unit {
    override fun invoke() {
        (host.creatives[key] as AdCreative2?)?.let { creative ->
            host.eventSource.dispatch(
                AnalyticsEvent(
                    creative, EventType.IMPRESSION, PlacementType.MAIN, ShowSnapshot(), null
                )
            )
        }
    }
}

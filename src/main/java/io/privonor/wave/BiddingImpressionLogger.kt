/*
 * Writes a trace log carrying the ad's extra pairs, then forwards the analytics event to the
 * impression sink, so the log always comes before delivery.
 */
package io.privonor.wave

class BiddingImpressionLogger(
    private val impression: BaseAd,
    private val listener: ImpressionSink
) : (AnalyticsEvent) -> Unit {

    override fun invoke(result: AnalyticsEvent) {
        AppLogger.instance.logTrace(
            LogTag.AdState,
            "Calling bidding service impression listener",
            *impression.extraPairs()
        )
        listener.onImpression(result)
    }
}

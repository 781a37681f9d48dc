/*
 * Writes a success debug log under two tags, carrying the event's ad extra pairs.
 */
package io.privonor.wave

class IectSentLogger(private val event: AnalyticsEvent) : () -> Unit {

    override fun invoke() {
        AppLogger.instance.logDebug(LogTag.Iect, LogTag.Network, "Successfully sent iect event", *event.ad.extraPairs())
    }
}

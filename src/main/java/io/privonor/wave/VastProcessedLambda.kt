/*
 * Logs the processed VAST XML and tracking data at debug level, then hands the tracking data to
 * onProcessed.
 */
package io.privonor.wave

internal class VastProcessedLambda(
    val vastXml: String,
    val vastData: TrackingEvents,
    val onProcessed: (TrackingEvents) -> Unit,
) : () -> Unit {
    override fun invoke() {
        AppLogger.instance.logDebug(LogTag.VASTProcessing, "Successfully processed vast xml", ArgKey.instance to vastXml, "VastData" to vastData)
        onProcessed(vastData)
    }
}

/*
 * Parses a VAST XML string for a source id and passes the outcome on through TaskExecutor. On
 * success it schedules VastProcessedLambda with the model and onProcessed. A parse failure is
 * reported to the parser and then scheduled to onError.
 */
package io.privonor.wave

internal class VastProcessingTask(
    private val map: Map<String, String>,
    private val xml: String,
    private val parser: VastParser,
    private val sourceId: String,
    private val onProcessed: (TrackingEvents) -> Unit,
    private val onError: (Exception) -> Unit,
) : () -> Unit {
    /**
     * Only VastParseException is caught. Any other exception escapes invoke without onError being called.
     */
    override fun invoke() {
        // Created before the try so the catch can pass the same state to reportError.
        val state = SubscriptionState(map)
        try {
            AppLogger.instance.logTrace(LogTag.VASTProcessing, "Processing vast xml", ArgKey to xml)
            val model = parser.parse(sourceId, xml, state)
            TaskExecutor.execute(VastProcessedLambda(xml, model, onProcessed))
        } catch (e: VastParseException) {
            parser.reportError(state, e)
            TaskExecutor.execute { onError(e) }
        }
    }
}

/*
 * Reports a failed show of a creative as a fatal tracking event on the main placement, translating
 * its error type into the matching fatal error code; when the host is disabled nothing is sent.
 */
package io.privonor.wave

class ShowErrorReporter(
    private val host: FatalErrorHost
) : Function1<CreativeRequest, Unit> {

    override fun invoke(creative: CreativeRequest) {
        if (!host.isEnabled()) return
        host.errorReporter.report(
            placementId = creative.placementId,
            eventType = TrackingEventType.FATAL_SHOW_ERROR,
            sessionId = creative.sessionId,
            placementType = PlacementType.MAIN,
            adOptions = creative.adOptions,
            timestamp = creative.timestamp,
            adInfo = creative.adInfo,
            errorCode = when (creative.errorType) {
                // The when has no else branch, so every ErrorType value must map to a code here.
                ErrorType.AD_NOT_AVAILABLE -> ErrorCode.FATAL_SHOW_ERROR_AD_NOT_LOADED
                ErrorType.NETWORK_CONNECTION -> ErrorCode.FATAL_SHOW_ERROR_NO_CONNECTION
                ErrorType.EXPIRY -> ErrorCode.FATAL_SHOW_ERROR_AD_EXPIRED
                ErrorType.CREATIVES_SHOW_FAILURE -> ErrorCode.FATAL_SHOW_ERROR_ALL_CREATIVES_FAILED
            }
        )
    }

}

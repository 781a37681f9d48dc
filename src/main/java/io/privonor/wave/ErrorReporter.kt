package io.privonor.wave

/**
 * The reporter of an ad's fatal show errors, over the app-level config, the ad context builder and
 * the request headers (ControllerFactory builds one per call).
 */
class ErrorReporter(
    @JvmField val config: HostAppInfo,
    @JvmField val responseBuilder: AdResponseBuilder,
    @JvmField val sdkHeaders: SdkHeaders,
) {
    /**
     * Sends a failed show of adInfo as a tracking event: its context (the ad, the creative's
     * session as the fallback request id, the screen's options), the time it failed and its
     * errorCode in the envelope's footer. It goes out through ViewController's send; the event has
     * no field for the placementType.
     */
    fun report(
        placementId: String,
        eventType: TrackingEventType,
        sessionId: String?,
        placementType: PlacementType,
        adOptions: AdOptions?,
        timestamp: Long,
        adInfo: BaseAd,
        errorCode: ErrorCode,
    ) {
        WaveServices.viewController.value.send(eventType, placementId, adInfo, timestamp,
            responseBuilder.buildRequest(adInfo, sessionId, adOptions), RequestEnvelope(footer = errorCode))
    }
}

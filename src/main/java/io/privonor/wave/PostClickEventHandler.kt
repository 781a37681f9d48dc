/*
 * Handles an attributed ad click for the bound TaskManager: unless consent or the format's click
 * flag blocks it, it notifies metrics listeners, logs a trace and sends a click log event.
 */
package io.privonor.wave

import kotlin.jvm.internal.FunctionReferenceImpl

class PostClickEventHandler(taskManager: TaskManager) :
    FunctionReferenceImpl(
        1,
        taskManager,
        TaskManager::class.java,
        "postClickEvent",
        "postClickEvent(Lio/privonor/wave/logger/ad/AttributedClick;)V",
        0
    ),
    Function1<AttributedClick, Any?> {
    override fun invoke(p1: AttributedClick) {
        val v = p1
        val receiver = this.receiver as TaskManager
        val format = v.format
        // Consent is checked first; when it is refused, only a trace is logged and nothing is
        // counted or sent.
        if (!receiver.consentChecker.isAllowed(receiver.consentType)) {
            AppLogger.instance.logTrace(
                LogTag.Logger,
                LogTag.Consent,
                "Logger service blocked by consent"
            )
        } else if ((if (format === MediatedAdFormat.BANNER) receiver.configHolder.adConfig.bannerClickEnabled
            else receiver.configHolder.adConfig.clickEnabled)
        ) {
            // Reached only when the flag for the format is on: banners use bannerClickEnabled, and
            // every other format uses clickEnabled.
            val metricsSink = receiver.metricsSink
            val adId = v.adInfo.adId
            // Every listener receives the ad id paired with the format before the event goes out.
            metricsSink.listeners.forEach {
                it.invoke(Pair(adId, format))
            }
            val placementKind = v.placementKind
            val adInfo = v.adInfo
            val value = v.value
            val logTag = placementKind.logTag
            AppLogger.instance.logTrace(
                LogTag.Logger,
                LogTag.Network,
                logTag,
                "Triggering a Logger click event",
                *arrayOf<Pair<String, Any?>>(("Value" to value), *QueryParamsBuilder.buildQueryParams(
                    adInfo
                ).toTypedArray<Pair<String, Any?>>()))
            val logEventSender = receiver.logEventSender
            val eventType = placementKind.eventType
            // The event carries the placement kind's event type with CLICK metadata, and both
            // callbacks get the same placement kind, value and ad info.
            logEventSender.logEvent(eventType, adInfo, value, EventMetadata.CLICK, ClickSuccessLambda(
                placementKind,
                value,
                adInfo
            ), LoggerClickFailureLambda(placementKind, value, adInfo))
        }
    }
}

package io.privonor.wave

import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter
import java.util.Calendar
import java.util.UUID
import okio.ByteString

/**
 * Sends the tracking events of the SDK's ads (EventType2: a shown ad's view was created, a reward
 * was delivered, a show failed, an ad's impression as iect) to the backend's tracking events service, each stamped with its time and the
 * SDK's context (of its ad, when known), and logs each under an event id of its own.
 */
class ViewController(
    private val context: AdResponseBuilder,
    private val client: GrpcClient,
    private val headers: SdkHeaders,
) {
    fun track(type: EventType2, placementId: String?, ad: AdInfo2?, onSent: () -> Unit = {}) {
        send(type, placementId ?: ad?.placementId, ad, System.currentTimeMillis(),
            if (ad == null) context.commonInfo.value else context.buildRequest(ad, null, null), null, onSent)
    }

    /**
     * Sends one tracking event of type stamped with time, with its context info and, for a failed
     * show, its envelope (ErrorReporter sends through here); onSent runs once it is sent.
     */
    fun send(type: EventType2, placementId: String?, ad: AdInfo2?, time: Long, info: CommonInfo, envelope: RequestEnvelope?,
             onSent: () -> Unit = {}) {
        val eventId = UUID.randomUUID().toString()
        val pairs = arrayOf(LogKeys.eventType to type, ArgKey.eventId to eventId, *(ad?.extraPairs() ?: arrayOf()))
        val event = DspUrlsMessage(
            type,
            Timestamp(time, if (time <= 0L) 0 else Calendar.getInstance().timeZone.getOffset(time) / 1000, ByteString.EMPTY),
            info,
            placementId,
            envelope
        )
        AppLogger.instance.logTrace(LogTag.Tracking, LogTag.Network, "Sending ad event", *pairs)
        @Suppress("UNCHECKED_CAST")
        val call = GrpcCallHeaders.attach(client.newCall(GrpcMethod(PATH, DspUrlsMessage.ADAPTER, ProtoAdapter.EMPTY)),
            headers.buildHeaders() as Map<String, String>)
        val sent = AdEventTrackingLambda(type, eventId, ad)
        RetryingCall(event, call, DelayedCallback(3, 1000L, Scheduler)).execute({ sent(it); onSent() }) { e ->
            AppLogger.instance.logError(LogTag.Tracking, LogTag.Network, "Failed to send ad event", e, *pairs)
        }
    }

    companion object {
        /** The tracking events service's call (the backend stand-in serves it under this name). */
        const val PATH = "/tracking_events.service.v1.TrackingEventsService/TrackEvent"

        /** An event of the show of request, for the placement it was shown for. */
        @JvmStatic
        fun dispatch(owner: ViewController, type: EventType2, request: AdShowRequest) {
            owner.track(type, request.ad.placementId, null)
        }

        /** An event of the ad a reward was earned with. */
        @JvmStatic
        fun trackEvent(tracker: ViewController, type: EventType2, reward: AdInfo2) {
            tracker.track(type, null, reward)
        }
    }
}

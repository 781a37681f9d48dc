/*
 * Builds an external event from a mediated-ad record, encrypts most of it, and sends it over gRPC.
 * logEvent maps the record into a payload and an error message and wraps both in an EventEnvelope.
 * That envelope is encoded, compressed, token-encoded and encrypted, and the ciphertext goes into
 * an AdEnvelope next to a plain timestamp, common device info and the caller's metadata. sendEvent
 * casts the channel to GrpcServiceClient, attaches SDK headers, and runs the call through a
 * RetryingCall built with a DelayedCallback of 3 and 1000L.
 */
package io.privonor.wave

import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter
import java.util.Calendar
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * Sends logger events to the external events service, with an encrypted additional payload.
 */
class LogEventSender(
    private val deviceInfo: AdResponseBuilder,
    private val grpcChannel: ProtoService,
    private val appInfo: SdkHeaders,
    private val encrypter: Encrypter
) {

    /**
     * Logs an event to the server, including device info and encrypted payload.
     */
    fun logEvent(
        count: Int,
        info: MediatedAdInfo,
        eventId: String,
        metadata: EventMetadata,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val contentType =
            info.contentType?.let {
                when (it) {
                    ContentType.IMAGE -> ContentKind.IMAGE
                    ContentType.HTML -> ContentKind.HTML
                }
            }
        // Dimensions are sent only when both width and height are present; one of them alone
        // yields no DimensionsMessage.
        val sizeMessage =
            if (info.width != null && info.height != null) {
                DimensionsMessage(
                    info.width!!.toFloat(),
                    info.height!!.toFloat(),
                    ByteString.EMPTY
                )
            } else null
        // The config block is dropped only when all four inputs are absent; for example, a record
        // with only widthPx set still gets a message with scaleX filled and the other fields null.
        val proto =
            if (sizeMessage != null || info.widthPx != null || info.heightPx != null || info.contentType != null)
            {
                ProtoFloatMessage(
                    timing = sizeMessage,
                    scaleX = info.widthPx?.toFloat(),
                    scaleY = info.heightPx?.toFloat(),
                    contentKind = contentType
                )
            } else null

        // A null entries list becomes an empty item list, so the payload always carries a list.
        val payload =
            ConfigPayloadMessage(
                eventId,
                title = info.title,
                url = info.url,
                token = info.token,
                items =
                    info.entries?.map {
                        AdInfo(
                            it.adUnitId,
                            it.wfCreativeId,
                            it.wfNetworkAdUnitId,
                            it.campaignId,
                            it.wfAdNetworkCampaignId,
                            it.ecpm,
                            it.networkCreativeId,
                            it.wfLineItemId,
                            it.lineItemId
                        )
                    } ?: listOf(),
                config = proto
            )

        // The caller's count travels inside this error message alongside the record's identifying
        // fields.
        val error =
            ErrorMessage(
                info.eventName,
                info.key,
                info.network,
                count,
                info.line,
                info.placement,
                info.sessionId
            )

        val adRequest =
            EventEnvelope(
                payload = payload,
                error = error
            )

        // Stays null if the encrypter returns null or any step throws; the event is still sent,
        // just without an encrypted payload.
        var encrypted: ByteString? = null
        try {
            // The order is proto encode, then compress, then token-encode, and the encrypter
            // receives the token-encoded result.
            val message = TokenCodec.encode(TokenCodec.compress(adRequest.encode()))
            val encryptedBytes: ByteArray? = encrypter.encrypt(message)
            if (encryptedBytes != null) {
                encrypted = encryptedBytes.toByteString()
            }
        } catch (e: Throwable) {
            // Failures are only logged here, never rethrown, so sending continues.
            AppLogger.instance.logError(LogTag.Logger, LogTag.Enct, "Error enct Logger additional info", e)
        }

        val now = System.currentTimeMillis()
        // getOffset returns milliseconds, so dividing by 1000 gives seconds; for example, UTC+2
        // gives 7200000 / 1000 = 7200, while a non-positive time gets offset 0.
        val logEvent =
            AdEnvelope(
                request = Timestamp(
                    now,
                    // offset of the local time zone in seconds
                    if (now <= 0L) 0 else Calendar.getInstance().timeZone.getOffset(now) / 1000,
                    ByteString.EMPTY
                ),
                placement = deviceInfo.commonInfo.value,
                source = metadata,
                payload = encrypted
            )

        // The trace log carries the whole outgoing envelope.
        AppLogger.instance.logTrace(LogTag.Logger, LogTag.Network, "Sending a Logger event", LogKeys.EVENT to logEvent)

        // Both callbacks pass straight through, and onSuccess ignores the call's result.
        sendEvent(logEvent, onSuccess, onError)
    }

    /**
     * Sends the event to the external events service.
     */
    fun sendEvent(
        event: AdEnvelope,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        (grpcChannel as GrpcServiceClient).client
            .newCall(
                GrpcMethod(
                    "/external_events.service.v3.ExternalEventsService/LogEvent",
                    AdEnvelope.ADAPTER,
                    ProtoAdapter.EMPTY
                )
            )
            .let { call -> GrpcCallHeaders.attach(call, appInfo.buildHeaders() as Map<String, String>) }
            .let { call -> RetryingCall(event, call, DelayedCallback(3, 1000L, Scheduler)) }
            .execute({ onSuccess() }, onError)
    }
}

/*
 * Carries a tracking event type, its dspUrls list, the adSize Timestamp, the creative CommonInfo,
 * and an optional placementId and ad envelope as a Wire protobuf message read and written through
 * DspUrlsAdapter. The URL list is copied into an immutable list at construction. The shorter
 * constructor builds a message with no URLs and no unknown fields.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class DspUrlsMessage(
    @JvmField
    val eventType: TrackingEventType,
    dspUrls: List<String>,
    @JvmField
    val adSize: Timestamp,
    @JvmField
    val creative: CommonInfo,
    @JvmField
    val placementId: String?,
    @JvmField
    val ad: RequestEnvelope?,
    unknownFields: ByteString
) : Message<DspUrlsMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * immutableCopyOf copies the caller's list, so later changes to that list do not reach the
     * message. The name argument labels the field in any error the copy raises.
     */
    @JvmField
    val dspUrls: List<String> = immutableCopyOf("dsp_urls", dspUrls)

    /**
     * Passes emptyList() and ByteString.EMPTY, so the message carries no URLs and no unknown
     * fields.
     */
    constructor(
        eventType: TrackingEventType,
        adSize: Timestamp,
        creative: CommonInfo,
        placementId: String?,
        ad: RequestEnvelope?
    ) : this(eventType, emptyList(), adSize, creative, placementId, ad, ByteString.EMPTY)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DspUrlsMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (eventType != other.eventType) return false
        // List equality depends on order, so the same URLs in a different order make two messages
        // unequal.
        if (dspUrls != other.dspUrls) return false
        if (adSize != other.adSize) return false
        if (creative != other.creative) return false
        if (placementId != other.placementId) return false
        if (ad != other.ad) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the cached hash inherited from Message, where 0 means not yet computed.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + eventType.hashCode()
            result = result * 37 + dspUrls.hashCode()
            result = result * 37 + adSize.hashCode()
            result = result * 37 + creative.hashCode()
            result = result * 37 + (placementId?.hashCode() ?: 0)
            result = result * 37 + (ad?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Gives base64 of the encoded bytes, not readable fields.
     */
    override fun toString(): String = adapter.encodeByteString(this).base64()

    /**
     * Always throws; use the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DspUrlsMessage> = DspUrlsAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            DspUrlsMessage::class,
            Syntax.PROTO_2
        )
    }
}

/*
 * A Wire proto2 message with two required fields, a request timestamp and placement info. Its
 * payload, error info, source, signature and token are optional and default to null. ADAPTER does
 * all encoding and decoding, and toString uses it too. unknownFields holds the bytes of fields the
 * adapter did not recognise.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

public class AdEnvelope(
    public val request: Timestamp,
    public val placement: CommonInfo,
    public val payload: ByteString? = null,
    public val errorInfo: EventEnvelope? = null,
    public val source: EventMetadata? = null,
    public val signature: ByteString? = null,
    public val token: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AdEnvelope, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AdEnvelope) return false
        // Equality also compares unknownFields, so envelopes with equal known fields but different
        // unknown bytes are unequal.
        return this.unknownFields == other.unknownFields && request == other.request && placement == other.placement && payload == other.payload && errorInfo == other.errorInfo && source == other.source && signature == other.signature && token == other.token
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A cached value of 0 means the hash has not been computed yet. A hash that works out to 0
        // is therefore recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + request.hashCode()
            result = result * 37 + placement.hashCode()
            result = result * 37 + (payload?.hashCode() ?: 0)
            result = result * 37 + (errorInfo?.hashCode() ?: 0)
            result = result * 37 + (source?.hashCode() ?: 0)
            result = result * 37 + (signature?.hashCode() ?: 0)
            result = result * 37 + (token?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Always throws, so instances can only be made through the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Prints the Base64 of the adapter's encoded bytes, not a field-by-field listing.
     */
    override fun toString(): String = adapter.encodeByteString(this).base64()

    public companion object {
        // A shared adapter, passed to the Message constructor, that encodes and decodes this type
        // as proto2.
        @JvmField
        public val ADAPTER: ProtoAdapter<AdEnvelope> = AdEnvelopeAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            AdEnvelope::class,
            Syntax.PROTO_2
        )
    }
}

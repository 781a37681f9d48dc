/*
 * Immutable proto2 envelope of three optional parts (header, body and footer) plus unknown fields,
 * encoded by RequestEnvelopeAdapter through ADAPTER.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class RequestEnvelope(
    val header: ProtoSessionRecord? = null,
    val body: StatusMessage? = null,
    val footer: ErrorCode? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RequestEnvelope, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RequestEnvelope) return false
        // Each part is compared with its own equals, so equality is only as deep as those types
        // define it.
        if (unknownFields != other.unknownFields) return false
        if (header != other.header) return false
        if (body != other.body) return false
        if (footer != other.footer) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is computed once and cached in super.hashCode, and a result of 0 is recomputed
        // on each call. With every part null it equals unknownFields.hashCode() times 37^3.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (header?.hashCode() ?: 0)
            result = result * 37 + (body?.hashCode() ?: 0)
            result = result * 37 + (footer?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Encodes header, body and footer together on each call and returns base64 text.
     */
    override fun toString(): String = ADAPTER.encodeByteString(this).base64()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RequestEnvelope> = RequestEnvelopeAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            RequestEnvelope::class,
            Syntax.PROTO_2,
        )
    }
}

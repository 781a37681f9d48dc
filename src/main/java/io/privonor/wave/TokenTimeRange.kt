/*
 * Immutable proto2 message pairing a token and url with a start and end time, plus unknown fields.
 * All values must be passed explicitly because the constructor has no defaults.
 * TokenTimeRangeAdapter encodes it through ADAPTER.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class TokenTimeRange(
    val token: String?,
    val startTime: Long?,
    val endTime: Long?,
    val url: String?,
    unknownFields: ByteString,
) : Message<TokenTimeRange, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws; build instances with the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TokenTimeRange) return false
        // Unknown fields are checked first, then the four fields in declaration order.
        if (unknownFields != other.unknownFields) return false
        if (token != other.token) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // 0 marks the hash cache in super.hashCode as not yet computed.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (token?.hashCode() ?: 0)
            // Long hashes fold the high and low 32 bits together, so a startTime of 5L contributes
            // 5.
            result = result * 37 + (startTime?.hashCode() ?: 0)
            result = result * 37 + (endTime?.hashCode() ?: 0)
            result = result * 37 + (url?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Base64 of the encoded bytes, recomputed on each call.
     */
    override fun toString(): String = ADAPTER.encodeByteString(this).base64()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TokenTimeRange> = TokenTimeRangeAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            TokenTimeRange::class,
            Syntax.PROTO_2,
        )
    }
}

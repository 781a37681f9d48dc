/*
 * Holds four optional strings as a Wire protobuf message read and written through
 * FourStringAdapter. Any field may be null. Equality and hashing include unknownFields.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class FourStringMessage(
    @JvmField
    val adUnitId: String?,
    @JvmField
    val mediationId: String?,
    @JvmField
    val networkId: String?,
    @JvmField
    val adm: String?,
    unknownFields: ByteString
) : Message<FourStringMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Two null fields compare equal, but null and an empty string do not.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FourStringMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (adUnitId != other.adUnitId) return false
        if (mediationId != other.mediationId) return false
        if (networkId != other.networkId) return false
        if (adm != other.adm) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Each null field adds 0 before the next multiplication by 37. For example, with all four
        // fields null the result is unknownFields.hashCode() × 37^4, that is × 1874161. Int
        // overflow wraps silently, and the value is cached in the inherited field.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (adUnitId?.hashCode() ?: 0)
            result = result * 37 + (mediationId?.hashCode() ?: 0)
            result = result * 37 + (networkId?.hashCode() ?: 0)
            result = result * 37 + (adm?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Returns base64 of the encoded message, not field names.
     */
    override fun toString(): String = adapter.encodeByteString(this).base64()

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FourStringMessage> = FourStringAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            FourStringMessage::class,
            Syntax.PROTO_2
        )
    }
}

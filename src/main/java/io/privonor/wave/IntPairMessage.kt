/*
 * Holds two optional Ints as a Wire protobuf message read and written through IntPairAdapter. A
 * null field is distinct from 0 for equality. Equality and hashing include unknownFields.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class IntPairMessage(
    @JvmField
    val first: Int?,
    @JvmField
    val second: Int?,
    unknownFields: ByteString
) : Message<IntPairMessage, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntPairMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    /**
     * null and 0 both add 0 to the hash. So (null, null) and (0, 0) with equal unknownFields hash
     * alike, even though equals tells them apart.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (first?.hashCode() ?: 0)
            result = result * 37 + (second?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Returns base64 of the encoded bytes.
     */
    override fun toString(): String = adapter.encodeByteString(this).base64()

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IntPairMessage> = IntPairAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            IntPairMessage::class,
            Syntax.PROTO_2
        )
    }
}

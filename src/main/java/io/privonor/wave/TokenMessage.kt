/*
 * Wire proto2 message wrapping one non-null string value. Equality covers value and unknownFields,
 * the hash is cached after its first computation, and toString gives the Base64 encoding.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class TokenMessage(
    @JvmField
    val value: String,
    unknownFields: ByteString,
) : Message<TokenMessage, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError, so instances must be built with the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TokenMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // For unknownFields hashing to 2 and value to 5, the result is 2 * 37 + 5 = 79. It is
            // stored so later calls return it directly.
            result = result * 37 + value.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String = ADAPTER.encodeByteString(this).base64()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TokenMessage> = TokenMessageAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            TokenMessage::class,
            Syntax.PROTO_2,
        )
    }

}

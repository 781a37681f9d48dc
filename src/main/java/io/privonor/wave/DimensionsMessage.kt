/*
 * Protobuf message holding a width and height as floats plus unknown fields, encoded and decoded
 * through the shared ADAPTER. Equality compares both floats and unknown fields, and the string
 * form is the Base64 of the encoded bytes.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class DimensionsMessage(
    @JvmField val width: Float,
    @JvmField val height: Float,
    unknownFields: ByteString
) : Message<DimensionsMessage, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DimensionsMessage) return false
        return unknownFields == other.unknownFields && width == other.width && height == other.height
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Float.hashCode uses the float's bit pattern; for example, a width of 1.0f
            // contributes 1065353216.
            result = result * 37 + width.hashCode()
            result = result * 37 + height.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String = ADAPTER.encodeByteString(this).base64()

    /**
     * Always throws AssertionError; this message offers no builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DimensionsMessage> = DimensionsMessageAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            DimensionsMessage::class,
            Syntax.PROTO_2
        )
    }
}

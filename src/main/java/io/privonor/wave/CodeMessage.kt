/*
 * Immutable proto2 message holding an optional code, an optional text and an optional nested
 * FourStringMessage, plus unknown wire fields. ADAPTER is passed to the Message base and does the
 * encoding. Equality and hashing cover all three fields and the unknown fields.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class CodeMessage(
    @JvmField
    val code: Int?,
    @JvmField
    val text: String?,
    @JvmField
    val extra: FourStringMessage?,
    unknownFields: ByteString
) : Message<CodeMessage, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CodeMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (text != other.text) return false
        if (extra != other.extra) return false
        return true
    }

    public override fun hashCode(): Int {
        // The inherited hashCode field starts at 0 and caches the result. Null fields add 0, so
        // all-null fields give unknownFields.hashCode() × 37³.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + code.hashCode()
            result = result * 37 + text.hashCode()
            result = result * 37 + extra.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Prints the base64 of the encoded bytes rather than a field listing.
     */
    public override fun toString(): String = adapter.encodeByteString(this).base64()

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CodeMessage> = CodeMessageAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            CodeMessage::class,
            Syntax.PROTO_2
        )
    }
}

/*
 * Proto2 message holding an optional key string and an optional value string plus unknown wire
 * fields. ADAPTER encodes and decodes it and is passed to the Message base.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class StringPairMessage(
    @JvmField
    val key: String?,
    @JvmField
    val `value`: String?,
    unknownFields: ByteString
) : Message<StringPairMessage, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * A StringPairMessage is equal only to one with matching unknown fields, key and value, and a
     * null key matches only a null key.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StringPairMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (`value` != other.`value`) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null key or value adds 0. Because of the ×37 step, key "a" with a null value
            // hashes differently from a null key with value "a".
            result = result * 37 + key.hashCode()
            result = result * 37 + `value`.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String = adapter.encodeByteString(this).base64()

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<StringPairMessage> = StringPairMessageAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            StringPairMessage::class,
            Syntax.PROTO_2
        )
    }
}

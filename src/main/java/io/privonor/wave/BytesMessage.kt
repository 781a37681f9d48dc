/*
 * Protobuf message with an optional id and three required byte fields, encoded and decoded through
 * the shared ADAPTER. Equality and hashing cover every field plus unknown fields. The string form
 * is the Base64 of the encoded bytes.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class BytesMessage(
    @JvmField val id: ByteString?,
    @JvmField val payload: ByteString,
    @JvmField val signature: ByteString,
    @JvmField val nonce: ByteString,
    unknownFields: ByteString
) : Message<BytesMessage, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BytesMessage) return false
        return unknownFields == other.unknownFields && id == other.id && payload == other.payload && signature == other.signature && nonce == other.nonce
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // real hash of 0 is recomputed on every call. A null id adds 0 at its step.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + payload.hashCode()
            result = result * 37 + signature.hashCode()
            result = result * 37 + nonce.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The output holds the full encoded content rather than readable field names.
     */
    override fun toString(): String = ADAPTER.encodeByteString(this).base64()

    /**
     * Always throws AssertionError; this message offers no builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BytesMessage> = BytesMessageAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            BytesMessage::class,
            Syntax.PROTO_2
        )
    }
}

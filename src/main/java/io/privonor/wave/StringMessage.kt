/*
 * Wraps a single required String in a Wire proto2 message that also keeps unknown-field bytes;
 * unlike the other messages, its ADAPTER is a StringMessageAdapter used without a cast. Equality
 * compares the unknown fields first, then text.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * text is non-null, so every instance carries a string, possibly an empty one.
 */
class StringMessage(
    @JvmField val text: String,
    unknownFields: ByteString
) : Message<StringMessage, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StringMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // No null branch is needed because text is non-nullable; the rule that a cached zero
            // is recomputed still applies.
            result = result * 37 + text.hashCode()
            hashCode = result
        }
        return result
    }

    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun toString(): String = ADAPTER.encodeByteString(this).base64()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<StringMessage> = StringMessageAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            StringMessage::class,
            Syntax.PROTO_2
        )
    }
}

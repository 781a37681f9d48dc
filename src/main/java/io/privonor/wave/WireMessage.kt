/*
 * Models a proto2 Wire message with five optional fields plus preserved unknown fields. Equality
 * and hashing cover all of them, and the string form is the base64 of the encoded bytes. Encoding
 * and decoding go through the shared ADAPTER.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class WireMessage(
    @JvmField
    val text: String?,

    @JvmField
    val count: Int?,

    @JvmField
    val score: Double?,

    @JvmField
    val label: String?,

    @JvmField
    val enabled: Boolean?,
    unknownFields: ByteString
) : Message<WireMessage, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builders are not supported, so any call throws an AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WireMessage) return false
        // Unknown fields count toward equality, so two messages whose known fields match but whose
        // unknown bytes differ are not equal.
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (count != other.count) return false
        if (score != other.score) return false
        if (label != other.label) return false
        if (enabled != other.enabled) return false
        return true
    }

    override fun hashCode() : Int {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; a hash
        // that really is 0 gets recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (text?.hashCode() ?: 0)
            result = result * 37 + (count?.hashCode() ?: 0)
            result = result * 37 + (score?.hashCode() ?: 0)
            result = result * 37 + (label?.hashCode() ?: 0)
            result = result * 37 + (enabled?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Prints the encoded message as base64, not a list of its fields.
        return ADAPTER.encodeByteString(this).base64()
    }

    companion object {
        /**
         * One adapter instance is shared by all messages; it uses length-delimited encoding and
         * proto2 syntax.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<WireMessage> = WireMessageAdapter(FieldEncoding.LENGTH_DELIMITED,
            WireMessage::class, Syntax.PROTO_2)
    }
}

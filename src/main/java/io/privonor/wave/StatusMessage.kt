/*
 * Proto2 message wrapping one non-null ProtoEnumKind status plus unknown wire fields. ADAPTER
 * handles encoding and is handed to the Message base.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class StatusMessage(
    @JvmField
    val status: ProtoEnumKind,
    unknownFields: ByteString
) : Message<StatusMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Building from an existing message is not supported, and any call throws AssertionError.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StatusMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (status != other.status) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // With unknownFields hashing to h, the result is h × 37 + status.hashCode(), cached in
            // the inherited hashCode field.
            result = result * 37 + status.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Gives base64 of the encoded bytes rather than field names and values.
     */
    public override fun toString(): String = adapter.encodeByteString(this).base64()

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<StatusMessage> = StatusMessageAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            StatusMessage::class,
            Syntax.PROTO_2
        )
    }
}

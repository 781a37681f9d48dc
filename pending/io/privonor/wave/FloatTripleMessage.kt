package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Three optional floats, where null means the field is absent. Messages with the same floats but
 * different unknownFields are not equal.
 */
class FloatTripleMessage(
    @JvmField val first: Float?,
    @JvmField val second: Float?,
    @JvmField val third: Float?,
    unknownFields: ByteString
) : Message<FloatTripleMessage, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FloatTripleMessage) return false
        // unknownFields is compared first, so bytes the adapter could not map still count toward
        // equality.
        if (unknownFields != other.unknownFields) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0, the same as 0.0f (whose bits are 0). The two collide in the
            // hash, but equals still tells them apart.
            result = result * 37 + (first?.hashCode() ?: 0)
            result = result * 37 + (second?.hashCode() ?: 0)
            result = result * 37 + (third?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun toString(): String = adapter().encodeByteString(this).base64()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FloatTripleMessage> = FloatTripleMessageAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            FloatTripleMessage::class,
            Syntax.PROTO_2
        )
    }
}

/*
 * Proto2 message carrying an optional flag and an optional ratio alongside unknown wire fields,
 * serialized through the shared ADAPTER passed to the Message base.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class FlagRatioMessage(
    @JvmField
    val flag: Boolean?,
    @JvmField
    val ratio: Float?,
    unknownFields: ByteString
) : Message<FlagRatioMessage, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FlagRatioMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (flag != other.flag) return false
        // Kotlin compares these nullable Floats with IEEE 754 rules, so two separate instances
        // whose ratio is NaN are not equal.
        if (ratio != other.ratio) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The flag and ratio hashes are folded in after unknownFields with a factor of 37. A
            // null field adds 0, and the total is cached in the inherited hashCode field.
            result = result * 37 + flag.hashCode()
            result = result * 37 + ratio.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String = adapter.encodeByteString(this).base64()

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<FlagRatioMessage> = FlagRatioMessageAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            FlagRatioMessage::class,
            Syntax.PROTO_2
        )
    }
}

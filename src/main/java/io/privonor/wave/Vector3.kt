/*
 * Holds three optional floats as a Wire proto2 message that the companion ADAPTER encodes.
 * Equality and hashing cover the three floats plus any unknown fields kept from decoding. toString
 * prints the Base64 of the encoded bytes rather than the field values.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class Vector3(
    @JvmField
    val valueA: Float?,
    @JvmField
    val valueB: Float?,
    @JvmField
    val valueC: Float?,
    unknownFields: ByteString
) : Message<Vector3, Nothing>(ADAPTER, unknownFields) {
    /**
     * Calling newBuilder always throws AssertionError, so new values must come from the
     * constructor.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Vector3) return false
        if (unknownFields != other.unknownFields) return false
        if (valueA != other.valueA) return false
        if (valueB != other.valueB) return false
        if (valueC != other.valueC) return false
        return true
    }

    public override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash
        // that really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + valueA.hashCode()
            result = result * 37 + valueB.hashCode()
            result = result * 37 + valueC.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String = adapter.encodeByteString(this).base64()

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Vector3> = TripleFloatMessageAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Vector3::class,
            Syntax.PROTO_2
        )
    }
}

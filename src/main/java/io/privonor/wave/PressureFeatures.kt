/*
 * Defines a protobuf message of three optional floats plus unread wire data, encoded and decoded
 * by the companion ADAPTER. Unlike RotationVectorFeatures, its constructor gives unknownFields no
 * default, so every caller must pass one.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class PressureFeatures(
    @JvmField val feature1: Float?,
    @JvmField val feature2: Float?,
    @JvmField val feature3: Float?,
    unknownFields: ByteString
) : Message<PressureFeatures, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PressureFeatures) return false
        if (unknownFields != other.unknownFields) return false
        if (feature1 != other.feature1) return false
        if (feature2 != other.feature2) return false
        if (feature3 != other.feature3) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Example: with unknown-field hash u and all three floats null, the result is u*37*37*37 =
        // u*50653, with Int overflow wrapping silently.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (feature1?.hashCode() ?: 0)
            result = result * 37 + (feature2?.hashCode() ?: 0)
            result = result * 37 + (feature3?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Always throws, so a copy with changed values must be made through the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Output is the base64 of the encoded bytes, not a field listing.
     */
    override fun toString(): String = ADAPTER.encodeByteString(this).base64()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PressureFeatures> = PressureFeaturesAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            PressureFeatures::class,
            Syntax.PROTO_2
        ) as ProtoAdapter<PressureFeatures>
    }
}

/*
 * Defines a protobuf message of twenty-one optional floats and three optional booleans, plus the
 * bytes of fields this code does not read. The companion ADAPTER encodes and decodes it, and the
 * superclass takes that same adapter. equals, hashCode and toString all go through the fields in
 * declaration order. Any value may be null. In equals a null never matches 0 or false, though in
 * hashCode a null adds 0 just as 0.0f does.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Every argument but unknownFields must be passed, even when it is null, and only unknownFields
 * defaults to empty.
 */
class RotationVectorFeatures(
    @JvmField val feature1: Float?,
    @JvmField val feature2: Float?,
    @JvmField val feature3: Float?,
    @JvmField val feature4: Float?,
    @JvmField val feature5: Float?,
    @JvmField val feature6: Float?,
    @JvmField val feature7: Float?,
    @JvmField val feature8: Float?,
    @JvmField val feature9: Float?,
    @JvmField val feature10: Float?,
    @JvmField val feature11: Float?,
    @JvmField val feature12: Float?,
    @JvmField val feature13: Float?,
    @JvmField val feature14: Float?,
    @JvmField val feature15: Float?,
    @JvmField val feature16: Float?,
    @JvmField val feature17: Float?,
    @JvmField val feature18: Float?,
    @JvmField val feature19: Float?,
    @JvmField val feature20: Float?,
    @JvmField val feature21: Float?,
    @JvmField val flag1: Boolean?,
    @JvmField val flag2: Boolean?,
    @JvmField val flag3: Boolean?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RotationVectorFeatures, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RotationVectorFeatures) return false
        // Unknown fields are checked before any known value. The first mismatch in declaration
        // order returns false, and later fields are not read.
        if (unknownFields != other.unknownFields) return false
        if (feature1 != other.feature1) return false
        if (feature2 != other.feature2) return false
        if (feature3 != other.feature3) return false
        if (feature4 != other.feature4) return false
        if (feature5 != other.feature5) return false
        if (feature6 != other.feature6) return false
        if (feature7 != other.feature7) return false
        if (feature8 != other.feature8) return false
        if (feature9 != other.feature9) return false
        if (feature10 != other.feature10) return false
        if (feature11 != other.feature11) return false
        if (feature12 != other.feature12) return false
        if (feature13 != other.feature13) return false
        if (feature14 != other.feature14) return false
        if (feature15 != other.feature15) return false
        if (feature16 != other.feature16) return false
        if (feature17 != other.feature17) return false
        if (feature18 != other.feature18) return false
        if (feature19 != other.feature19) return false
        if (feature20 != other.feature20) return false
        if (feature21 != other.feature21) return false
        if (flag1 != other.flag1) return false
        if (flag2 != other.flag2) return false
        if (flag3 != other.flag3) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // A cached 0 means not yet computed, so a hash that really totals 0 is recomputed each
        // call. Overflow from the repeated multiply by 37 just wraps.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (feature1?.hashCode() ?: 0)
            result = result * 37 + (feature2?.hashCode() ?: 0)
            result = result * 37 + (feature3?.hashCode() ?: 0)
            result = result * 37 + (feature4?.hashCode() ?: 0)
            result = result * 37 + (feature5?.hashCode() ?: 0)
            result = result * 37 + (feature6?.hashCode() ?: 0)
            result = result * 37 + (feature7?.hashCode() ?: 0)
            result = result * 37 + (feature8?.hashCode() ?: 0)
            result = result * 37 + (feature9?.hashCode() ?: 0)
            result = result * 37 + (feature10?.hashCode() ?: 0)
            result = result * 37 + (feature11?.hashCode() ?: 0)
            result = result * 37 + (feature12?.hashCode() ?: 0)
            result = result * 37 + (feature13?.hashCode() ?: 0)
            result = result * 37 + (feature14?.hashCode() ?: 0)
            result = result * 37 + (feature15?.hashCode() ?: 0)
            result = result * 37 + (feature16?.hashCode() ?: 0)
            result = result * 37 + (feature17?.hashCode() ?: 0)
            result = result * 37 + (feature18?.hashCode() ?: 0)
            result = result * 37 + (feature19?.hashCode() ?: 0)
            result = result * 37 + (feature20?.hashCode() ?: 0)
            result = result * 37 + (feature21?.hashCode() ?: 0)
            // The flags add Boolean hash codes, 1231 for true and 1237 for false, while null adds
            // 0. So flag1 true with flag2 and flag3 null gives (r*37+1231)*37*37, where r is the
            // running value after feature21.
            result = result * 37 + (flag1?.hashCode() ?: 0)
            result = result * 37 + (flag2?.hashCode() ?: 0)
            result = result * 37 + (flag3?.hashCode() ?: 0)
            // Later calls return this stored value. The cache stays valid because every field is a
            // val.
            hashCode = result
        }
        return result
    }

    /**
     * Always throws AssertionError, so a copy with changed values has to be built with the
     * constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Prints the base64 of the encoded message, so reading the values back needs ADAPTER.decode.
     */
    override fun toString(): String = ADAPTER.encodeByteString(this).base64()

    companion object {
        // Built with length-delimited encoding and proto2 syntax, then cast to this message's
        // adapter type. The same object is handed to the superclass constructor.
        @JvmField
        val ADAPTER: ProtoAdapter<RotationVectorFeatures> = RotationVectorFeaturesAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            RotationVectorFeatures::class,
            Syntax.PROTO_2
        ) as ProtoAdapter<RotationVectorFeatures>
    }
}

/*
 * Immutable Wire proto2 message holding eighteen optional numbers, seventeen Floats and one Int,
 * plus unknown field bytes. The LightFeaturesAdapter held in ADAPTER encodes and decodes it and is
 * handed to the Message base class. equals and hashCode both cover unknownFields and all eighteen
 * values in declaration order, which keeps the two consistent.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Any value may be null when the field is absent. A null adds 0 to the hash and equals only
 * another null.
 */
class LightFeatures(
  @JvmField val value1: Float?,
  @JvmField val value2: Float?,
  @JvmField val value3: Float?,
  @JvmField val value4: Float?,
  @JvmField val value5: Float?,
  @JvmField val value6: Float?,
  @JvmField val value7: Float?,
  @JvmField val value8: Float?,
  @JvmField val value9: Float?,
  @JvmField val value10: Float?,
  @JvmField val value11: Float?,
  @JvmField val value12: Float?,
  @JvmField val value13: Float?,
  @JvmField val value14: Float?,
  @JvmField val value15: Float?,
  @JvmField val value16: Float?,
  @JvmField val value17: Int?,
  @JvmField val value18: Float?,
  unknownFields: ByteString,
) : Message<LightFeatures, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Checks identity first, then unknown fields, then each value in turn, and returns false at the
   * first mismatch. Boxed Float comparison uses equals, so NaN matches NaN while 0.0f and -0.0f
   * differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LightFeatures) return false
    if (unknownFields != other.unknownFields) return false
    if (value1 != other.value1) return false
    if (value2 != other.value2) return false
    if (value3 != other.value3) return false
    if (value4 != other.value4) return false
    if (value5 != other.value5) return false
    if (value6 != other.value6) return false
    if (value7 != other.value7) return false
    if (value8 != other.value8) return false
    if (value9 != other.value9) return false
    if (value10 != other.value10) return false
    if (value11 != other.value11) return false
    if (value12 != other.value12) return false
    if (value13 != other.value13) return false
    if (value14 != other.value14) return false
    if (value15 != other.value15) return false
    if (value16 != other.value16) return false
    if (value17 != other.value17) return false
    if (value18 != other.value18) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A cached zero means not yet computed. Each field folds in as result*37 plus its hash, with
    // Int overflow wrapping silently. For example, starting from h, a null value1 gives h*37, then
    // value2 adds its hash to h*37*37.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (value1?.hashCode() ?: 0)
      result = result * 37 + (value2?.hashCode() ?: 0)
      result = result * 37 + (value3?.hashCode() ?: 0)
      result = result * 37 + (value4?.hashCode() ?: 0)
      result = result * 37 + (value5?.hashCode() ?: 0)
      result = result * 37 + (value6?.hashCode() ?: 0)
      result = result * 37 + (value7?.hashCode() ?: 0)
      result = result * 37 + (value8?.hashCode() ?: 0)
      result = result * 37 + (value9?.hashCode() ?: 0)
      result = result * 37 + (value10?.hashCode() ?: 0)
      result = result * 37 + (value11?.hashCode() ?: 0)
      result = result * 37 + (value12?.hashCode() ?: 0)
      result = result * 37 + (value13?.hashCode() ?: 0)
      result = result * 37 + (value14?.hashCode() ?: 0)
      result = result * 37 + (value15?.hashCode() ?: 0)
      result = result * 37 + (value16?.hashCode() ?: 0)
      // value17 is the only Int field; its hash is its own value.
      result = result * 37 + (value17?.hashCode() ?: 0)
      result = result * 37 + (value18?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Renders the encoded message as base64 rather than listing its fields.
  override fun toString(): String = ADAPTER.encodeByteString(this).base64()

  /**
   * One adapter instance is created when the class loads and shared by all messages for encoding
   * and toString.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LightFeatures> =
      LightFeaturesAdapter(FieldEncoding.LENGTH_DELIMITED, LightFeatures::class, Syntax.PROTO_2) as ProtoAdapter<LightFeatures>
  }
}

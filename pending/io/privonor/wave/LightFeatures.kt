package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Eighteen optional proto2 fields; null means the field was absent on the wire, which is not the
 * same as 0 or 0f.
 */
class LightFeatures(
  val scaleA: Float?,
  val scaleB: Float?,
  val scaleC: Float?,
  val scaleD: Float?,
  val scaleE: Float?,
  val scaleF: Float?,
  val scaleG: Float?,
  val scaleH: Float?,
  val scaleI: Float?,
  val scaleJ: Float?,
  val scaleK: Float?,
  val scaleL: Float?,
  val scaleM: Float?,
  val scaleN: Float?,
  val scaleO: Float?,
  val scaleP: Float?,
  val countQ: Int?,
  val scaleR: Float?,
  unknownFields: ByteString,
) : Message<LightFeatures, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LightFeatures) return false
    if (unknownFields != other.unknownFields) return false
    // These are nullable Floats, so != uses equals(): NaN matches NaN, while 0.0f and -0.0f
    // differ.
    if (scaleA != other.scaleA) return false
    if (scaleB != other.scaleB) return false
    if (scaleC != other.scaleC) return false
    if (scaleD != other.scaleD) return false
    if (scaleE != other.scaleE) return false
    if (scaleF != other.scaleF) return false
    if (scaleG != other.scaleG) return false
    if (scaleH != other.scaleH) return false
    if (scaleI != other.scaleI) return false
    if (scaleJ != other.scaleJ) return false
    if (scaleK != other.scaleK) return false
    if (scaleL != other.scaleL) return false
    if (scaleM != other.scaleM) return false
    if (scaleN != other.scaleN) return false
    if (scaleO != other.scaleO) return false
    if (scaleP != other.scaleP) return false
    if (countQ != other.countQ) return false
    if (scaleR != other.scaleR) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Fields feed the hash in declaration order, each step multiplying by 37; Int overflow wraps,
    // which is harmless here. A zero cache means uncomputed, so an actual hash of 0 is recomputed
    // on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (scaleA?.hashCode() ?: 0)
      result = result * 37 + (scaleB?.hashCode() ?: 0)
      result = result * 37 + (scaleC?.hashCode() ?: 0)
      result = result * 37 + (scaleD?.hashCode() ?: 0)
      result = result * 37 + (scaleE?.hashCode() ?: 0)
      result = result * 37 + (scaleF?.hashCode() ?: 0)
      result = result * 37 + (scaleG?.hashCode() ?: 0)
      result = result * 37 + (scaleH?.hashCode() ?: 0)
      result = result * 37 + (scaleI?.hashCode() ?: 0)
      result = result * 37 + (scaleJ?.hashCode() ?: 0)
      result = result * 37 + (scaleK?.hashCode() ?: 0)
      result = result * 37 + (scaleL?.hashCode() ?: 0)
      result = result * 37 + (scaleM?.hashCode() ?: 0)
      result = result * 37 + (scaleN?.hashCode() ?: 0)
      result = result * 37 + (scaleO?.hashCode() ?: 0)
      result = result * 37 + (scaleP?.hashCode() ?: 0)
      // countQ is the only Int field; its hash is its own value.
      result = result * 37 + (countQ?.hashCode() ?: 0)
      result = result * 37 + (scaleR?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Renders the encoded message as base64 rather than listing its fields.
  override fun toString(): String = adapter().encodeByteString(this).base64()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LightFeatures> =
      LightFeaturesAdapter(FieldEncoding.LENGTH_DELIMITED, LightFeatures::class, Syntax.PROTO_2)
  }
}

/*
 * Carries a device's telephony and SIM facts: five optional fields plus unknown fields.
 * TelephonyAndSimAdapter, held in ADAPTER, converts it to and from bytes, and equals and hashCode
 * cover every field and the unknown bytes.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message shared.device_features.v1.DeviceFeatures.TelephonyAndSim.
 */
class TelephonyAndSim(
  @JvmField val hasTelephony: Boolean? = null,
  @JvmField val networkOperator: String? = null,
  @JvmField val simOperator: String? = null,
  @JvmField val hasSim: Boolean? = null,
  @JvmField val roaming: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TelephonyAndSim, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; create instances with the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality needs every field and the unknown bytes to match, so a null flag is not equal to
   * false.
   */
  override fun equals(other: Any?): Boolean = other === this ||
      other is TelephonyAndSim &&
      unknownFields == other.unknownFields &&
      hasTelephony == other.hasTelephony &&
      networkOperator == other.networkOperator &&
      simOperator == other.simOperator &&
      hasSim == other.hasSim &&
      roaming == other.roaming

  /**
   * Computed once and kept in the base class's hashCode field. A result of 0 is not kept, so it is
   * recalculated on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each of the five steps multiplies by 37 and adds the field's hash, or 0 when the field is
      // null.
      result = result * 37 + (hasTelephony?.hashCode() ?: 0)
      result = result * 37 + (networkOperator?.hashCode() ?: 0)
      result = result * 37 + (simOperator?.hashCode() ?: 0)
      result = result * 37 + (hasSim?.hashCode() ?: 0)
      result = result * 37 + (roaming?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TelephonyAndSim> = TelephonyAndSimAdapter(FieldEncoding.LENGTH_DELIMITED, TelephonyAndSim::class, Syntax.PROTO_2) as ProtoAdapter<TelephonyAndSim>
  }
}

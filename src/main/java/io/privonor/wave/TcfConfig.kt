/*
 * Holds the app's TCF consent fields, all optional, together with unknown fields.
 * TcfConfigAdapter, held in ADAPTER, handles the bytes. equals and hashCode compare and fold every
 * field and the unknown bytes.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Proto2 message config.service.v1.TCF: the app's IAB TCF consent (the TC string and what it
 * holds). Unset fields stay null.
 */
class TcfConfig(
  @JvmField val tcString: String? = null,
  @JvmField val cmpSdkId: Int? = null,
  @JvmField val purposeConsents: String? = null,
  @JvmField val vendorConsents: String? = null,
  @JvmField val addtlConsent: String? = null,
  @JvmField val gdprApplies: Boolean? = null,
  @JvmField val purposeOneTreatment: Boolean? = null,
  @JvmField val policyVersion: Int? = null,
  @JvmField val publisherCountryCode: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TcfConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; there is no builder, so create instances with the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TcfConfig) return false
    // Fields are compared by value, so a null field differs from a set one even when that value is
    // false or 0.
    return unknownFields == other.unknownFields && tcString == other.tcString && cmpSdkId == other.cmpSdkId &&
      purposeConsents == other.purposeConsents && vendorConsents == other.vendorConsents &&
      addtlConsent == other.addtlConsent && gdprApplies == other.gdprApplies &&
      purposeOneTreatment == other.purposeOneTreatment && policyVersion == other.policyVersion &&
      publisherCountryCode == other.publisherCountryCode
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields are folded in constructor order: each step is result * 37 plus the field's hash, or
      // 0 for null. If the final sum is 0 it is not cached, and this loop runs again on the next
      // call.
      for (field in listOf(tcString, cmpSdkId, purposeConsents, vendorConsents, addtlConsent, gdprApplies,
          purposeOneTreatment, policyVersion, publisherCountryCode)) {
        result = result * 37 + (field?.hashCode() ?: 0)
      }
      super.hashCode = result
    }
    return result
  }

  companion object {
    /**
     * The adapter is cast to ProtoAdapter of TcfConfig, and that cast is unchecked, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val ADAPTER: com.squareup.wire.ProtoAdapter<TcfConfig> =
      TcfConfigAdapter(FieldEncoding.LENGTH_DELIMITED, TcfConfig::class, Syntax.PROTO_2) as com.squareup.wire.ProtoAdapter<TcfConfig>
  }
}

/*
 * Holds three optional NFC flags from the device features and converts them through
 * NfcFeatureAdapter. Each flag is nullable, so an unknown state stays distinct from false. equals
 * and hashCode include all three flags plus the unknown bytes.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message ssp.service.v1.DeviceFeatures.Nfc.
 */
class NfcFeatures(
  @JvmField val hasFeature: Boolean? = null,
  @JvmField val enabled: Boolean? = null,
  @JvmField val secureEnabled: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NfcFeatures, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is NfcFeatures &&
      unknownFields == other.unknownFields &&
      hasFeature == other.hasFeature &&
      enabled == other.enabled &&
      secureEnabled == other.secureEnabled

  /**
   * The hash is cached after the first call. Boolean true hashes to 1231, false to 1237 and a null
   * flag adds 0, so each of the three states shifts the result differently.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (hasFeature?.hashCode() ?: 0)
      result = result * 37 + (enabled?.hashCode() ?: 0)
      result = result * 37 + (secureEnabled?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NfcFeatures> = NfcFeatureAdapter(FieldEncoding.LENGTH_DELIMITED, NfcFeatures::class, Syntax.PROTO_2) as ProtoAdapter<NfcFeatures>
  }
}

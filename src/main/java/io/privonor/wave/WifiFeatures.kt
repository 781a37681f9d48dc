/*
 * Holds one Wi-Fi entry of the device features message: an optional SSID, frequency and
 * capabilities string, each null when absent, plus unknown fields kept for re-encoding. Its bytes
 * are read and written by ADAPTER.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message shared.device_features.v1.DeviceFeatures.Wifi.
 */
class WifiFeatures(
  @JvmField val ssid: String? = null,
  @JvmField val frequency: Int? = null,
  @JvmField val capabilities: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WifiFeatures, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is WifiFeatures &&
      unknownFields == other.unknownFields &&
      ssid == other.ssid &&
      frequency == other.frequency &&
      capabilities == other.capabilities

  /**
   * The hash is computed once and cached in the base class; 0 means not yet cached, so a hash that
   * really is 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (ssid?.hashCode() ?: 0)
      result = result * 37 + (frequency?.hashCode() ?: 0)
      result = result * 37 + (capabilities?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WifiFeatures> = DeviceWifiAdapter(FieldEncoding.LENGTH_DELIMITED, WifiFeatures::class, Syntax.PROTO_2) as ProtoAdapter<WifiFeatures>
  }
}

/*
 * Wraps the single optional enabled flag of SKAdNetwork options together with unknown fields.
 * SkAdNetworkOptionsAdapter, held in ADAPTER, does the byte conversion.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message third_party.iab.openrtb.v2.SKAdNetworkResponse.SKAdNetworkOptions.
 */
class SkAdNetworkOptions(
  @JvmField val enabled: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SkAdNetworkOptions, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two instances are equal only when both the flag and the unknown-field bytes match, so a null
   * flag differs from false.
   */
  override fun equals(other: Any?): Boolean = other === this ||
      other is SkAdNetworkOptions &&
      unknownFields == other.unknownFields &&
      enabled == other.enabled

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Null counts as 0, so when enabled is null the hash is the unknownFields hash times 37.
      result = result * 37 + (enabled?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SkAdNetworkOptions> = SkAdNetworkOptionsAdapter(FieldEncoding.LENGTH_DELIMITED, SkAdNetworkOptions::class, Syntax.PROTO_2) as ProtoAdapter<SkAdNetworkOptions>
  }
}

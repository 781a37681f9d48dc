/*
 * Holds the flags and rule sections of the consent gating config, both nullable, plus unknown
 * bytes, with a proto2 adapter for encoding and decoding.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message config.service.v1.ConsentGatingConfig: gating flags and rule.
 */
class ConsentGatingConfig(
  @JvmField val flags: ConsentGatingFlags? = null,
  @JvmField val rule: ConsentGatingRule? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ConsentGatingConfig, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equal only when the unknown bytes, flags and rule all match, with null matching only null.
   */
  override fun equals(other: Any?): Boolean = other === this ||
      other is ConsentGatingConfig &&
      unknownFields == other.unknownFields &&
      flags == other.flags &&
      rule == other.rule

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, 0 meaning not yet computed; it works out to the
    // unknown-bytes hash times 1369, plus the flags hash times 37, plus the rule hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (flags?.hashCode() ?: 0)
      result = result * 37 + (rule?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ConsentGatingConfig> = ConsentGatingConfigAdapter(FieldEncoding.LENGTH_DELIMITED, ConsentGatingConfig::class, Syntax.PROTO_2) as ProtoAdapter<ConsentGatingConfig>
  }
}

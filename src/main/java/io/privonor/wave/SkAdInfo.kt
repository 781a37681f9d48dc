/*
 * Holds one SKAdInfo record of six optional fields plus any unknown fields. SkAdInfoAdapter, held
 * in ADAPTER, reads and writes it. Equality and the cached hash both cover the unknown fields and
 * all six fields.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message shared.external_events.skad_info.v1.SKAdInfo.
 */
class SkAdInfo(
  @JvmField val stringTag1: String? = null,
  @JvmField val stringTag2: String? = null,
  @JvmField val source: SkAdInfoSource? = null,
  @JvmField val stringTag4: String? = null,
  @JvmField val stringTag5: String? = null,
  @JvmField val stringTag6: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SkAdInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; build a new instance through the constructor instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is SkAdInfo &&
      unknownFields == other.unknownFields &&
      stringTag1 == other.stringTag1 &&
      stringTag2 == other.stringTag2 &&
      source == other.source &&
      stringTag4 == other.stringTag4 &&
      stringTag5 == other.stringTag5 &&
      stringTag6 == other.stringTag6

  /**
   * The hash is computed once and cached in the base class's hashCode field. A result that happens
   * to be 0 is not cached, so it is computed again on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field's hash, or 0 for null, so equal messages get
      // equal hashes.
      result = result * 37 + (stringTag1?.hashCode() ?: 0)
      result = result * 37 + (stringTag2?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (stringTag4?.hashCode() ?: 0)
      result = result * 37 + (stringTag5?.hashCode() ?: 0)
      result = result * 37 + (stringTag6?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SkAdInfo> = SkAdInfoAdapter(FieldEncoding.LENGTH_DELIMITED, SkAdInfo::class, Syntax.PROTO_2) as ProtoAdapter<SkAdInfo>
  }
}

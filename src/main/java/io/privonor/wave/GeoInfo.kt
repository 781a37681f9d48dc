/*
 * Immutable Wire message with two optional strings, country and region, serialised by
 * GeoInfoAdapter through ADAPTER. Equality and the cached hash both take the unknown fields into
 * account.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message of the request geo: country and region.
 */
class GeoInfo(
  @JvmField val country: String? = null,
  @JvmField val region: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GeoInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders aren't offered; newBuilder always throws.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is GeoInfo &&
      unknownFields == other.unknownFields &&
      country == other.country &&
      region == other.region

  override fun hashCode(): Int {
    // The hash is cached in the base Message's field, where 0 means not yet computed, so a hash
    // that really is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (country?.hashCode() ?: 0)
      result = result * 37 + (region?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    /**
     * Uses the LENGTH_DELIMITED field encoding and proto2 syntax.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GeoInfo> = GeoInfoAdapter(FieldEncoding.LENGTH_DELIMITED, GeoInfo::class, Syntax.PROTO_2)
  }
}

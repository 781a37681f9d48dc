/*
 * Holds the two required string ids of a Mintegral placement and serializes them through
 * MintegralParamsAdapter. equals compares both ids plus the unknown bytes, and hashCode is
 * computed once and cached.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message ssp.service.v1.RequestAdResponse.MintegralParams (both required).
 */
class MintegralParams(
  @JvmField val placementId: String,
  @JvmField val unitId: String,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MintegralParams, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is MintegralParams &&
      unknownFields == other.unknownFields &&
      placementId == other.placementId &&
      unitId == other.unitId

  /**
   * Both ids are non-null, so they are hashed without null checks; a cached value of 0 means the
   * hash has not been computed yet.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + placementId.hashCode()
      result = result * 37 + unitId.hashCode()
      super.hashCode = result
    }
    return result
  }

  companion object {
    /**
     * The PROTO_2 adapter is cast to this message's adapter type; all reading, writing and sizing
     * live in MintegralParamsAdapter.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MintegralParams> = MintegralParamsAdapter(FieldEncoding.LENGTH_DELIMITED, MintegralParams::class, Syntax.PROTO_2) as ProtoAdapter<MintegralParams>
  }
}

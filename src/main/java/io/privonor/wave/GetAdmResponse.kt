/*
 * Wire message holding one required, non-null adm string, serialised by GetAdmResponseAdapter
 * through ADAPTER. Equality and the cached hash include the unknown fields.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * ssp.service.v1.GetAdmResponse: the ad markup the backend serves for the auction a GetAdmRequest
 * names.
 */
class GetAdmResponse(
  @JvmField val adm: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetAdmResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders aren't offered; newBuilder always throws.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetAdmResponse) return false
    return unknownFields == other.unknownFields && adm == other.adm
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // Unknown fields' hash times 37 plus adm's hash, cached in the base field; a result of 0 is
      // recomputed on each call.
      result = unknownFields.hashCode() * 37 + adm.hashCode()
      super.hashCode = result
    }
    return result
  }

  companion object {
    /**
     * The adapter is a raw Java ProtoAdapter, hence the cast to the typed one.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GetAdmResponse> =
      GetAdmResponseAdapter(FieldEncoding.LENGTH_DELIMITED, GetAdmResponse::class, Syntax.PROTO_2) as ProtoAdapter<GetAdmResponse>
  }
}

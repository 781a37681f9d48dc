/*
 * Wire proto2 request message holding one auction id plus unknown field bytes, encoded and decoded
 * by the GetAdmRequestAdapter held in ADAPTER. The adapter is created once in the companion and
 * given to the Message base, so every instance and toString share it.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire proto2 message; auctionId is non-null, so it always takes part in equals and hashCode.
 */
class GetAdmRequest(
  @JvmField val auctionId: String,
  unknownFields: ByteString,
) : Message<GetAdmRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetAdmRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (auctionId != other.auctionId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A cached value of zero means unset, so the hash is built here. For example, an unknownFields
    // hash h and an id hash a give h*37 + a, which is then stored for later calls.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + auctionId.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Renders the encoded message as base64 rather than listing its fields.
  override fun toString(): String = ADAPTER.encodeByteString(this).base64()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetAdmRequest> =
      GetAdmRequestAdapter(FieldEncoding.LENGTH_DELIMITED, GetAdmRequest::class, Syntax.PROTO_2) as ProtoAdapter<GetAdmRequest>
  }
}

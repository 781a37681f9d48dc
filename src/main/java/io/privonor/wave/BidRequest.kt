package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * Wire message RequestAdRequest.bid_request (tag 1), the bid request context; no field is named by the code yet, so all arrive as unknown fields and are kept.
 */
class BidRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BidRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is BidRequest &&
      unknownFields == other.unknownFields

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BidRequest> = OpaqueMessageAdapter(BidRequest::class, ::BidRequest)
  }
}

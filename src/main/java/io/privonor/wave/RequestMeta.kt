package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** Wire message CommonInfo.data: the request an ad answered (request, auction and creative ids), its placement and format. */
class RequestMeta(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
  @JvmField val requestId: String = "",
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
  @JvmField val auctionId: String = "",
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
  @JvmField val creativeId: String = "",
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3)
  @JvmField val placementId: String = "",
  @field:WireField(tag = 5, adapter = "io.privonor.wave.PlacementFormat#ADAPTER", schemaIndex = 4)
  @JvmField val format: PlacementFormat? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RequestMeta, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

  override fun equals(other: Any?): Boolean = other === this || other is RequestMeta &&
      listOf(unknownFields, requestId, auctionId, creativeId, placementId, format) ==
      listOf(other.unknownFields, other.requestId, other.auctionId, other.creativeId, other.placementId, other.format)

  override fun hashCode(): Int = listOf(unknownFields, requestId, auctionId, creativeId, placementId, format).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RequestMeta> = ProtoAdapter.newMessageAdapter(RequestMeta::class.java)
  }
}

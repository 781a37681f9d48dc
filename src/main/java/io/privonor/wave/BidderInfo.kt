/*
 * Holds a bidder's name and ad network as an immutable Wire message that BidderInfoAdapter encodes
 * and decodes, with equality and hashing covering both fields and any unknown fields kept from
 * decoding.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message shared.bidding.v1.BidderInfo: the bidder's name and its network.
 */
class BidderInfo(
  @JvmField val name: String,
  @JvmField val advancedBidding: AdNetwork,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BidderInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws, so a changed copy has to be built through the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is BidderInfo &&
      unknownFields == other.unknownFields &&
      name == other.name &&
      advancedBidding == other.advancedBidding

  /**
   * The hash is computed once and cached in the inherited hashCode field, where zero means not yet
   * computed, so a message whose hash really is zero is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + advancedBidding.hashCode()
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val ADAPTER: ProtoAdapter<BidderInfo> = BidderInfoAdapter(FieldEncoding.LENGTH_DELIMITED, BidderInfo::class, Syntax.PROTO_2) as ProtoAdapter<BidderInfo>
  }
}

/*
 * Lists the bidder networks with their protobuf numbers. ADAPTER turns a decoded number back into
 * its constant.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The bidder network of a BidderInfo (its advanced_bidding field).
 */
enum class AdNetwork(override val value: Int) : WireEnum {
  UNSUPPORTED(0),
  NONE(1),
  PRIVONOR(2),
  MINTEGRAL(3),
  VUNGLE(4),
  META(5),
  PANGLE(6);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AdNetwork> = object : EnumAdapter<AdNetwork>(AdNetwork::class, Syntax.PROTO_2, null) {
      // Finds the constant with the given number. 0 maps to UNSUPPORTED, and any number outside 0
      // to 6 yields null.
      override fun fromValue(value: Int): AdNetwork? = AdNetwork.entries.firstOrNull { it.value == value }
    }
  }
}

/*
 * Maps a placement's ad format to its protobuf number and back through ADAPTER, so messages can
 * carry the format as a number.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Ad format of a placement (shared.placement.v1).
 */
enum class AdFormat2(override val value: Int) : WireEnum {
  BANNER(1),
  VIDEO_INTERSTITIAL(2),
  VIDEO_REWARDED(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AdFormat2> = object : EnumAdapter<AdFormat2>(AdFormat2::class, Syntax.PROTO_2, null) {
      // Scans the three entries for a matching number. An unknown number, such as 0 or 4, yields
      // null rather than a constant.
      override fun fromValue(value: Int): AdFormat2? = AdFormat2.entries.firstOrNull { it.value == value }
    }
  }
}

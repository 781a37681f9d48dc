package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Ad format of a placement (shared.placement.v1).
 */
enum class PlacementFormat(override val value: Int) : WireEnum {
  BANNER(1),
  VIDEO_INTERSTITIAL(2),
  VIDEO_REWARDED(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PlacementFormat> = object : EnumAdapter<PlacementFormat>(PlacementFormat::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: Int): PlacementFormat? = PlacementFormat.entries.firstOrNull { it.value == value }
    }
  }
}

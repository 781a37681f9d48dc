package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Tracking event a DSP url is fired for.
 */
enum class TrackingEventType(override val value: Int) : WireEnum {
  FATAL_SHOW_ERROR(1),
  CREATE_VIEW(2),
  REWARD_DELIVERED(3),
  IECT(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TrackingEventType> = object : EnumAdapter<TrackingEventType>(TrackingEventType::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: Int): TrackingEventType? = TrackingEventType.entries.firstOrNull { it.value == value }
    }
  }
}

package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Type of a raw Pulse event sample (wire values 0 to 7).
 */
enum class PulseEventType(override val value: Int) : WireEnum {
  EVENT_TYPE_UNSPECIFIED(0),
  BID(1),
  IMPRESSION(2),
  CLICK(3),
  APP_FOREGROUND(4),
  APP_BACKGROUND(5),
  AL_IMPRESSION(6),
  AL_CLICK(7);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PulseEventType> = EventTypeAdapter(PulseEventType::class, Syntax.PROTO_2, EVENT_TYPE_UNSPECIFIED) as ProtoAdapter<PulseEventType>
  }
}

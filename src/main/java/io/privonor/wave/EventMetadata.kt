package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of an external event (AdEnvelope.source).
 */
enum class EventMetadata(override val value: Int) : WireEnum {
  CLICK(1),
  IMPRESSION(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventMetadata> = object : EnumAdapter<EventMetadata>(EventMetadata::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: Int): EventMetadata? = EventMetadata.entries.firstOrNull { it.value == value }
    }
  }
}

package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of ProtoSessionRecord.mode; no constant is named by the code yet.
 */
enum class ProtoSource(override val value: Int) : WireEnum {
;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProtoSource> = object : EnumAdapter<ProtoSource>(ProtoSource::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: Int): ProtoSource? = ProtoSource.entries.firstOrNull { it.value == value }
    }
  }
}

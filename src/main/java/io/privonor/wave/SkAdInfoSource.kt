package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of SKAdInfo.source; no constant is named by the code yet.
 */
enum class SkAdInfoSource(override val value: Int) : WireEnum {
;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SkAdInfoSource> = object : EnumAdapter<SkAdInfoSource>(SkAdInfoSource::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: Int): SkAdInfoSource? = SkAdInfoSource.entries.firstOrNull { it.value == value }
    }
  }
}

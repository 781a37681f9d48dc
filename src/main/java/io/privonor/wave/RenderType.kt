package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * How an ad renders (CommonInfo.rendererType), from its AdMarkupType.
 */
enum class RenderType(override val value: Int) : WireEnum {
  MRAID(1),
  VAST(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RenderType> = object : EnumAdapter<RenderType>(RenderType::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: Int): RenderType? = RenderType.entries.firstOrNull { it.value == value }
    }
  }
}

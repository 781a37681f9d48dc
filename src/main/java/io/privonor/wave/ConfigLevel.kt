package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of ConfigMessage's level; no constant is named by the code yet, so a level read from
 * the wire is kept among the unknown fields.
 */
enum class ConfigLevel(override val value: Int) : WireEnum {
;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ConfigLevel> = object : EnumAdapter<ConfigLevel>(ConfigLevel::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: Int): ConfigLevel? = ConfigLevel.entries.firstOrNull { it.value == value }
    }
  }
}

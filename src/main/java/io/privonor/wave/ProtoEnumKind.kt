package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of StatusMessage and ProtoSessionRecord; no constant is named by the code yet.
 */
enum class ProtoEnumKind(override val value: Int) : WireEnum {
;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProtoEnumKind> = object : EnumAdapter<ProtoEnumKind>(ProtoEnumKind::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: Int): ProtoEnumKind? = ProtoEnumKind.entries.firstOrNull { it.value == value }
    }
  }
}

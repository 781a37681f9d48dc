package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of an experiment's group; no constant is named by the code yet.
 */
enum class StoreKind(override val value: Int) : WireEnum {
;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StoreKind> = object : EnumAdapter<StoreKind>(StoreKind::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: Int): StoreKind? = StoreKind.entries.firstOrNull { it.value == value }
    }
  }
}

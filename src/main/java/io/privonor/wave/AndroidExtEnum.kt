/*
 * Maps the store state's protobuf numbers, 0 to 6, to named values, and back through ADAPTER.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Store state of AndroidExt (what RequestFactory calls AndroidStoreState).
 */
enum class AndroidExtEnum(override val value: Int) : WireEnum {
  UNKNOWN(0),
  LAUNCHABLE(1),
  UPDATING(2),
  NOT_INSTALLED(3),
  DISABLED(4),
  NO_HANDLER(5),
  ALTERNATIVE_STORE(6);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AndroidExtEnum> = object : EnumAdapter<AndroidExtEnum>(AndroidExtEnum::class, Syntax.PROTO_2, null) {
      // Scans the seven entries for a matching number. A number with no entry, such as 7, gives
      // null.
      override fun fromValue(value: Int): AndroidExtEnum? = AndroidExtEnum.entries.firstOrNull { it.value == value }
    }
  }
}

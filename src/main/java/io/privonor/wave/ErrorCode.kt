/*
 * Protobuf enum of four failure codes numbered 1 to 4, with an adapter that maps the numbers back
 * to constants.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Fatal show error codes reported with a failed show.
 */
enum class ErrorCode(override val value: Int) : WireEnum {
  FATAL_SHOW_ERROR_AD_NOT_LOADED(1),
  FATAL_SHOW_ERROR_NO_CONNECTION(2),
  FATAL_SHOW_ERROR_AD_EXPIRED(3),
  FATAL_SHOW_ERROR_ALL_CREATIVES_FAILED(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ErrorCode> = object : EnumAdapter<ErrorCode>(ErrorCode::class, Syntax.PROTO_2, null) {
      // Unlisted numbers, including 0, give null, which EnumAdapter turns into an
      // EnumConstantNotFoundException when decoding.
      override fun fromValue(value: Int): ErrorCode? = ErrorCode.entries.firstOrNull { it.value == value }
    }
  }
}

/*
 * Protobuf enum with two constants whose wire numbers are 1 and 2; its adapter turns those numbers
 * back into constants.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Strategy of a config LogTagsRule: include or exclude the listed tags.
 */
enum class ErrorCategory(override val value: Int) : WireEnum {
  INCLUDE(1),
  EXCLUDE(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ErrorCategory> = object : EnumAdapter<ErrorCategory>(ErrorCategory::class, Syntax.PROTO_2, null) {
      // Linear search over the constants; 0 or any other unlisted number gives null.
      override fun fromValue(value: Int): ErrorCategory? = ErrorCategory.entries.firstOrNull { it.value == value }
    }
  }
}

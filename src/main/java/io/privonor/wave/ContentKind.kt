/*
 * Maps the two content kinds to their wire numbers, 1 for IMAGE and 2 for HTML.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of an ad's content (shared.external_events ad info).
 */
enum class ContentKind(override val value: Int) : WireEnum {
  IMAGE(1),
  HTML(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ContentKind> = object : EnumAdapter<ContentKind>(ContentKind::class, Syntax.PROTO_2, null) {
      // Any other number, including 0, finds no entry and gives null.
      override fun fromValue(value: Int): ContentKind? = ContentKind.entries.firstOrNull { it.value == value }
    }
  }
}

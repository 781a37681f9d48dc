package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of ProductsMessage.category; no constant is named by the code yet.
 */
enum class ProductsCategory(override val value: Int) : WireEnum {
;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProductsCategory> = object : EnumAdapter<ProductsCategory>(ProductsCategory::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: Int): ProductsCategory? = ProductsCategory.entries.firstOrNull { it.value == value }
    }
  }
}

package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of ProductsMessage.format; no constant is named by the code yet.
 */
enum class ProductsFormat(override val value: Int) : WireEnum {
;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProductsFormat> = object : EnumAdapter<ProductsFormat>(ProductsFormat::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: Int): ProductsFormat? = ProductsFormat.entries.firstOrNull { it.value == value }
    }
  }
}

package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of ProductsMessage.status; no constant is named by the code yet.
 */
enum class ProductsStatus(override val value: Int) : WireEnum {
;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProductsStatus> = object : EnumAdapter<ProductsStatus>(ProductsStatus::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: Int): ProductsStatus? = ProductsStatus.entries.firstOrNull { it.value == value }
    }
  }
}

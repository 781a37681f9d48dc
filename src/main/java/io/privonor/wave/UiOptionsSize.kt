package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message ssp.service.v1.UiOptions.Size.
 */
class UiOptionsSize(
  @JvmField val width: Int? = null,
  @JvmField val height: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UiOptionsSize, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is UiOptionsSize &&
      unknownFields == other.unknownFields &&
      width == other.width &&
      height == other.height

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (width?.hashCode() ?: 0)
      result = result * 37 + (height?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UiOptionsSize> = UiOptionsSizeAdapter(FieldEncoding.LENGTH_DELIMITED, UiOptionsSize::class, Syntax.PROTO_2) as ProtoAdapter<UiOptionsSize>
  }
}

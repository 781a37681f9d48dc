package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Wire message shared.extra.v1.Extra: named log values.
 */
class Extra(
  attributes: Map<String, LogValue>,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Extra, Nothing>(ADAPTER, unknownFields) {
  @JvmField
  val values: Map<String, LogValue> = immutableCopyOf("values", attributes)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is Extra &&
      unknownFields == other.unknownFields &&
      values == other.values

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + values.hashCode()
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val ADAPTER: ProtoAdapter<Extra> = ExtraAdapter(FieldEncoding.LENGTH_DELIMITED, Extra::class, Syntax.PROTO_2) as ProtoAdapter<Extra>
  }
}

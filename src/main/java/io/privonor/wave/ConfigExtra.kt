package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * Wire message of ConfigMessage's extra; no field is read by the code in the build yet, so all
 * arrive as unknown fields and are kept.
 */
class ConfigExtra(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ConfigExtra, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is ConfigExtra &&
      unknownFields == other.unknownFields

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ConfigExtra> = OpaqueMessageAdapter(ConfigExtra::class, ::ConfigExtra)
  }
}

package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * The device sub-config of WrapperMessage. The code reads none of its fields, so whatever it
 * carries is kept as unknown fields and sent on unchanged.
 */
internal class DeviceConfig(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceConfig, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean =
    other === this || other is DeviceConfig && unknownFields == other.unknownFields

  override fun hashCode(): Int = unknownFields.hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceConfig> = OpaqueMessageAdapter(DeviceConfig::class, ::DeviceConfig)
  }
}

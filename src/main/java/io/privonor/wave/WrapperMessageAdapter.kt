package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

/** Wire adapter of WrapperMessage: logging 1, network 2, device 3, each an optional sub-message. */
internal class WrapperMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<WrapperMessage>, syntax: Syntax) :
  ProtoAdapter<WrapperMessage>(fieldEncoding, type, null, syntax, null, null) {
  override fun encodedSize(value: WrapperMessage): Int =
    value.unknownFields.size +
    LogConfig.ADAPTER.encodedSizeWithTag(1, value.logging) +
    NetworkConfig.ADAPTER.encodedSizeWithTag(2, value.network) +
    DeviceConfig.ADAPTER.encodedSizeWithTag(3, value.device)

  override fun encode(writer: ProtoWriter, value: WrapperMessage) {
    LogConfig.ADAPTER.encodeWithTag(writer, 1, value.logging)
    NetworkConfig.ADAPTER.encodeWithTag(writer, 2, value.network)
    DeviceConfig.ADAPTER.encodeWithTag(writer, 3, value.device)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): WrapperMessage {
    var logging: LogConfig? = null
    var network: NetworkConfig? = null
    var device: DeviceConfig? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> logging = LogConfig.ADAPTER.decode(reader)
        2 -> network = NetworkConfig.ADAPTER.decode(reader)
        3 -> device = DeviceConfig.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return WrapperMessage(logging, network, device, unknownFields)
  }

  override fun redact(value: WrapperMessage): WrapperMessage = WrapperMessage(
    value.logging?.let { LogConfig.ADAPTER.redact(it) },
    value.network?.let { NetworkConfig.ADAPTER.redact(it) },
    value.device?.let { DeviceConfig.ADAPTER.redact(it) },
    ByteString.EMPTY
  )
}

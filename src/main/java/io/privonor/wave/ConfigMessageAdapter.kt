package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter of [ConfigMessage]; fields by tag in declaration order: source 1, category 2,
 * level 3, name 4, tag 5, details 6, timestamp 7, code 8, extra 9 (all optional).
 */
internal class ConfigMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<ConfigMessage>, syntax: Syntax) :
  ProtoAdapter<ConfigMessage>(fieldEncoding, type, null, syntax, null, null) {
  override fun encodedSize(value: ConfigMessage): Int =
    value.unknownFields.size +
    AndroidExt.ADAPTER.encodedSizeWithTag(1, value.source) +
    StringMessage.ADAPTER.encodedSizeWithTag(2, value.category) +
    ConfigLevel.ADAPTER.encodedSizeWithTag(3, value.level) +
    ProtoAdapter.STRING.encodedSizeWithTag(4, value.name) +
    ProtoAdapter.STRING.encodedSizeWithTag(5, value.tag) +
    DeviceStatsMessage.ADAPTER.encodedSizeWithTag(6, value.details) +
    ProtoAdapter.INT64.encodedSizeWithTag(7, value.timestamp) +
    ProtoAdapter.INT32.encodedSizeWithTag(8, value.code) +
    ConfigExtra.ADAPTER.encodedSizeWithTag(9, value.extra)

  override fun encode(writer: ProtoWriter, value: ConfigMessage) {
    AndroidExt.ADAPTER.encodeWithTag(writer, 1, value.source)
    StringMessage.ADAPTER.encodeWithTag(writer, 2, value.category)
    ConfigLevel.ADAPTER.encodeWithTag(writer, 3, value.level)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tag)
    DeviceStatsMessage.ADAPTER.encodeWithTag(writer, 6, value.details)
    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.timestamp)
    ProtoAdapter.INT32.encodeWithTag(writer, 8, value.code)
    ConfigExtra.ADAPTER.encodeWithTag(writer, 9, value.extra)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): ConfigMessage {
    var source: AndroidExt? = null
    var category: StringMessage? = null
    var level: ConfigLevel? = null
    var name: String? = null
    var tag: String? = null
    var details: DeviceStatsMessage? = null
    var timestamp: Long? = null
    var code: Int? = null
    var extra: ConfigExtra? = null
    val unknownFields = reader.forEachTag { t ->
      when (t) {
        1 -> source = AndroidExt.ADAPTER.decode(reader)
        2 -> category = StringMessage.ADAPTER.decode(reader)
        3 -> try {
          level = ConfigLevel.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(t, FieldEncoding.VARINT, e.value.toLong())
        }
        4 -> name = ProtoAdapter.STRING.decode(reader)
        5 -> tag = ProtoAdapter.STRING.decode(reader)
        6 -> details = DeviceStatsMessage.ADAPTER.decode(reader)
        7 -> timestamp = ProtoAdapter.INT64.decode(reader)
        8 -> code = ProtoAdapter.INT32.decode(reader)
        9 -> extra = ConfigExtra.ADAPTER.decode(reader)
        else -> reader.readUnknownField(t)
      }
    }
    return ConfigMessage(source, category, level, name, tag, details, timestamp, code, extra, unknownFields)
  }

  override fun redact(value: ConfigMessage): ConfigMessage = ConfigMessage(
    value.source?.let { AndroidExt.ADAPTER.redact(it) },
    value.category?.let { StringMessage.ADAPTER.redact(it) },
    value.level, value.name, value.tag,
    value.details?.let { DeviceStatsMessage.ADAPTER.redact(it) },
    value.timestamp, value.code,
    value.extra?.let { ConfigExtra.ADAPTER.redact(it) },
    ByteString.EMPTY
  )
}

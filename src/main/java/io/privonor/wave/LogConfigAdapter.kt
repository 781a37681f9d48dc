package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter of [LogConfig]; fields by tag: enabled 1, disabledLogLevels 2 (repeated, as the
 * server's SdkLogLevel of the same name), disabledLogTags 3 (repeated), filter 4, policy 5.
 */
internal class LogConfigAdapter(fieldEncoding: FieldEncoding, type: KClass<LogConfig>, syntax: Syntax) :
  ProtoAdapter<LogConfig>(fieldEncoding, type, null, syntax, null, null) {
  private fun toWire(level: LogLevel): SdkLogLevel = SdkLogLevel.valueOf("LOG_LEVEL_" + level.name)

  override fun encodedSize(value: LogConfig): Int =
    value.unknownFields.size +
    ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled) +
    SdkLogLevel.ADAPTER.asRepeated().encodedSizeWithTag(2, value.disabledLogLevels.map(::toWire)) +
    ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.disabledLogTags) +
    LogTagsRule.ADAPTER.encodedSizeWithTag(4, value.filter) +
    LogMessagesRule.ADAPTER.encodedSizeWithTag(5, value.policy)

  override fun encode(writer: ProtoWriter, value: LogConfig) {
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
    SdkLogLevel.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.disabledLogLevels.map(::toWire))
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.disabledLogTags)
    LogTagsRule.ADAPTER.encodeWithTag(writer, 4, value.filter)
    LogMessagesRule.ADAPTER.encodeWithTag(writer, 5, value.policy)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): LogConfig {
    var enabled = false
    val levels = mutableListOf<LogLevel>()
    val tags = mutableListOf<String>()
    var filter: LogTagsRule? = null
    var policy: LogMessagesRule? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> enabled = ProtoAdapter.BOOL.decode(reader)
        2 -> try {
          // A level with no local counterpart (unspecified) is kept as an unknown field.
          val wire = SdkLogLevel.ADAPTER.decode(reader)
          val local = LogLevel.entries.firstOrNull { toWire(it) == wire }
          if (local != null) levels.add(local) else reader.addUnknownField(tag, FieldEncoding.VARINT, wire.value.toLong())
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        3 -> tags.add(ProtoAdapter.STRING.decode(reader))
        4 -> filter = LogTagsRule.ADAPTER.decode(reader)
        5 -> policy = LogMessagesRule.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return LogConfig(enabled, levels, tags, filter, policy, unknownFields)
  }

  override fun redact(value: LogConfig): LogConfig = LogConfig(
    value.enabled, value.disabledLogLevels, value.disabledLogTags,
    value.filter?.let { LogTagsRule.ADAPTER.redact(it) },
    value.policy?.let { LogMessagesRule.ADAPTER.redact(it) },
    ByteString.EMPTY
  )
}

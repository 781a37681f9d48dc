package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Wire message of the server log config stored under "SENTRY_LOG_CONFIG": the levels to send, the
 * tag rule of error reports and the filter of context properties.
 */
internal class LogConfigMessage @JvmOverloads constructor(
  logLevels: List<SdkLogLevel> = emptyList(),
  @JvmField val errorFilter: LogTagsRule? = null,
  @JvmField val contextFilter: LogMessagesRule? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LogConfigMessage, Nothing>(ADAPTER, unknownFields) {
  @JvmField val logLevels: List<SdkLogLevel> = immutableCopyOf("log_levels", logLevels)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is LogConfigMessage &&
      unknownFields == other.unknownFields &&
      logLevels == other.logLevels &&
      errorFilter == other.errorFilter &&
      contextFilter == other.contextFilter

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + logLevels.hashCode()
      result = result * 37 + (errorFilter?.hashCode() ?: 0)
      result = result * 37 + (contextFilter?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LogConfigMessage> = object : ProtoAdapter<LogConfigMessage>(
      FieldEncoding.LENGTH_DELIMITED, LogConfigMessage::class,
      "type.googleapis.com/config.service.v1.LogConfigMessage", Syntax.PROTO_3, null,
      "config/service/v1/service.proto"
    ) {
      override fun encodedSize(value: LogConfigMessage): Int = value.unknownFields.size +
          SdkLogLevel.ADAPTER.asPacked().encodedSizeWithTag(1, value.logLevels) +
          LogTagsRule.ADAPTER.encodedSizeWithTag(2, value.errorFilter) +
          LogMessagesRule.ADAPTER.encodedSizeWithTag(3, value.contextFilter)

      override fun encode(writer: ProtoWriter, value: LogConfigMessage) {
        SdkLogLevel.ADAPTER.asPacked().encodeWithTag(writer, 1, value.logLevels)
        LogTagsRule.ADAPTER.encodeWithTag(writer, 2, value.errorFilter)
        LogMessagesRule.ADAPTER.encodeWithTag(writer, 3, value.contextFilter)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LogConfigMessage {
        val logLevels = mutableListOf<SdkLogLevel>()
        var errorFilter: LogTagsRule? = null
        var contextFilter: LogMessagesRule? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              logLevels.add(SdkLogLevel.ADAPTER.decode(reader))
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> errorFilter = LogTagsRule.ADAPTER.decode(reader)
            3 -> contextFilter = LogMessagesRule.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LogConfigMessage(logLevels, errorFilter, contextFilter, unknownFields)
      }

      override fun redact(value: LogConfigMessage): LogConfigMessage = LogConfigMessage(
        value.logLevels, value.errorFilter?.let { LogTagsRule.ADAPTER.redact(it) },
        value.contextFilter?.let { LogMessagesRule.ADAPTER.redact(it) }, ByteString.EMPTY
      )
    }
  }
}

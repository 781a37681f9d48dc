package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message of one SDK log line sent to sdk_logs.service.v3.SDKLogService/LogEvent: its time,
 * level, message, the common event context, the logger, subcategory and joined tags, and its
 * attributes.
 */
class LogRequest(
  @JvmField val time: Timestamp? = null,
  @JvmField val logLevel: SdkLogLevel = SdkLogLevel.LOG_LEVEL_UNSPECIFIED,
  @JvmField val logMessage: String = "",
  @JvmField val common: CommonInfo? = null,
  @JvmField val logger: String? = null,
  @JvmField val subCategory: String? = null,
  @JvmField val tags: String? = null,
  @JvmField val attributes: Extra? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LogRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is LogRequest &&
      unknownFields == other.unknownFields &&
      time == other.time && logLevel == other.logLevel && logMessage == other.logMessage &&
      common == other.common && logger == other.logger && subCategory == other.subCategory &&
      tags == other.tags && attributes == other.attributes

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (time?.hashCode() ?: 0)
      result = result * 37 + logLevel.hashCode()
      result = result * 37 + logMessage.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      result = result * 37 + (logger?.hashCode() ?: 0)
      result = result * 37 + (subCategory?.hashCode() ?: 0)
      result = result * 37 + (tags?.hashCode() ?: 0)
      result = result * 37 + (attributes?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LogRequest> = object : ProtoAdapter<LogRequest>(
      FieldEncoding.LENGTH_DELIMITED, LogRequest::class, "type.googleapis.com/sdk_logs.service.v3.LogEventRequest",
      Syntax.PROTO_3, null
    ) {
      override fun encodedSize(value: LogRequest): Int {
        var size = value.unknownFields.size
        if (value.time != null) size += Timestamp.ADAPTER.encodedSizeWithTag(1, value.time)
        if (value.logLevel != SdkLogLevel.LOG_LEVEL_UNSPECIFIED) size += SdkLogLevel.ADAPTER.encodedSizeWithTag(2, value.logLevel)
        if (value.logMessage != "") size += STRING.encodedSizeWithTag(3, value.logMessage)
        if (value.common != null) size += CommonInfo.ADAPTER.encodedSizeWithTag(4, value.common)
        size += STRING.encodedSizeWithTag(5, value.logger)
        size += STRING.encodedSizeWithTag(6, value.subCategory)
        size += STRING.encodedSizeWithTag(7, value.tags)
        if (value.attributes != null) size += Extra.ADAPTER.encodedSizeWithTag(8, value.attributes)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LogRequest) {
        if (value.time != null) Timestamp.ADAPTER.encodeWithTag(writer, 1, value.time)
        if (value.logLevel != SdkLogLevel.LOG_LEVEL_UNSPECIFIED) SdkLogLevel.ADAPTER.encodeWithTag(writer, 2, value.logLevel)
        if (value.logMessage != "") STRING.encodeWithTag(writer, 3, value.logMessage)
        if (value.common != null) CommonInfo.ADAPTER.encodeWithTag(writer, 4, value.common)
        STRING.encodeWithTag(writer, 5, value.logger)
        STRING.encodeWithTag(writer, 6, value.subCategory)
        STRING.encodeWithTag(writer, 7, value.tags)
        if (value.attributes != null) Extra.ADAPTER.encodeWithTag(writer, 8, value.attributes)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LogRequest {
        var time: Timestamp? = null
        var logLevel = SdkLogLevel.LOG_LEVEL_UNSPECIFIED
        var logMessage = ""
        var common: CommonInfo? = null
        var logger: String? = null
        var subCategory: String? = null
        var tags: String? = null
        var attributes: Extra? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> time = Timestamp.ADAPTER.decode(reader)
            2 -> try {
              logLevel = SdkLogLevel.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> logMessage = STRING.decode(reader)
            4 -> common = CommonInfo.ADAPTER.decode(reader)
            5 -> logger = STRING.decode(reader)
            6 -> subCategory = STRING.decode(reader)
            7 -> tags = STRING.decode(reader)
            8 -> attributes = Extra.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LogRequest(time, logLevel, logMessage, common, logger, subCategory, tags, attributes, unknownFields)
      }

      override fun redact(value: LogRequest): LogRequest = value
    }
  }
}

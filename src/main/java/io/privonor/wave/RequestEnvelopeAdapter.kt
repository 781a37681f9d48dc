/*
 * Encodes and decodes RequestEnvelope as three optional nested parts under tags 1 to 3, each
 * through its own adapter. Unknown tags are kept as bytes after them, and a part absent on the
 * wire stays null in the decoded envelope.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter of [RequestEnvelope]; fields by tag: header 1, body 2, footer 3.
 */
class RequestEnvelopeAdapter(fieldEncoding: FieldEncoding, type: KClass<RequestEnvelope>, syntax: Syntax) :
  ProtoAdapter<RequestEnvelope>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * Each encodedSizeWithTag returns 0 for a null part, so the sum matches what encode writes for
   * the same value.
   */
  override fun encodedSize(value: RequestEnvelope): Int =
    value.unknownFields.size +
    ProtoSessionRecord.ADAPTER.encodedSizeWithTag(1, value.header) +
    StatusMessage.ADAPTER.encodedSizeWithTag(2, value.body) +
    ErrorCode.ADAPTER.encodedSizeWithTag(3, value.footer)

  override fun encode(writer: ProtoWriter, value: RequestEnvelope) {
    ProtoSessionRecord.ADAPTER.encodeWithTag(writer, 1, value.header)
    StatusMessage.ADAPTER.encodeWithTag(writer, 2, value.body)
    ErrorCode.ADAPTER.encodeWithTag(writer, 3, value.footer)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): RequestEnvelope {
    var header: ProtoSessionRecord? = null
    var body: StatusMessage? = null
    var footer: ErrorCode? = null
    // A repeated tag replaces the earlier part rather than merging with it; other tags go into the
    // returned unknown bytes.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> header = ProtoSessionRecord.ADAPTER.decode(reader)
        2 -> body = StatusMessage.ADAPTER.decode(reader)
        3 -> footer = ErrorCode.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return RequestEnvelope(
      header,
      body,
      footer,
      unknownFields
    )
  }

  /**
   * Header and body are redacted through their own adapters, footer is kept unchanged, and the
   * unknown bytes are dropped.
   */
  override fun redact(value: RequestEnvelope): RequestEnvelope = RequestEnvelope(
    value.header?.let(ProtoSessionRecord.ADAPTER::redact),
    value.body?.let(StatusMessage.ADAPTER::redact),
    value.footer,
    ByteString.EMPTY
  )
}

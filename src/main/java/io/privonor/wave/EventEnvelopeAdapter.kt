/*
 * Encodes and decodes EventEnvelope with Wire by handing each of its two nested messages to that
 * message's own adapter, which writes it as a length-prefixed entry. An absent nested message is
 * skipped both when sizing and when writing.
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
 * Wire adapter of [EventEnvelope]; fields by tag: payload 1, error 2.
 */
class EventEnvelopeAdapter(fieldEncoding: FieldEncoding, type: KClass<EventEnvelope>, syntax: Syntax) :
  ProtoAdapter<EventEnvelope>(fieldEncoding, type, null, syntax, null, null) {
  override fun encodedSize(value: EventEnvelope): Int =
    value.unknownFields.size +
    ConfigPayloadMessage.ADAPTER.encodedSizeWithTag(1, value.payload) +
    ErrorMessage.ADAPTER.encodedSizeWithTag(2, value.error)

  override fun encode(writer: ProtoWriter, value: EventEnvelope) {
    ConfigPayloadMessage.ADAPTER.encodeWithTag(writer, 1, value.payload)
    ErrorMessage.ADAPTER.encodeWithTag(writer, 2, value.error)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): EventEnvelope {
    var payload: ConfigPayloadMessage? = null
    var error: ErrorMessage? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> payload = ConfigPayloadMessage.ADAPTER.decode(reader)
        // A second tag 2 replaces the earlier ErrorMessage rather than merging with it, so only
        // the last occurrence survives.
        2 -> error = ErrorMessage.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return EventEnvelope(
      payload,
      error,
      unknownFields
    )
  }

  /**
   * Unlike the flat adapters, this runs each nested message through its own adapter's redact,
   * null-safely, so their unknown bytes are dropped as well as the envelope's.
   */
  override fun redact(value: EventEnvelope): EventEnvelope = EventEnvelope(
    value.payload?.let(ConfigPayloadMessage.ADAPTER::redact),
    value.error?.let(ErrorMessage.ADAPTER::redact),
    ByteString.EMPTY
  )
}

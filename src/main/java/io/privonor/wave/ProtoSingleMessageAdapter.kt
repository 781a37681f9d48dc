/*
 * Encodes and decodes a message that holds one optional Timestamp under tag 1. Any other tag is
 * kept as unknown-field bytes, so a round trip does not lose it. encodedSize, encode and decode
 * must agree on that single tag.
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
 * Wire adapter of [ProtoSingleMessage]; fields by tag: timestamp 1.
 */
class ProtoSingleMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<ProtoSingleMessage>, syntax: Syntax) :
  ProtoAdapter<ProtoSingleMessage>(fieldEncoding, type, null, syntax, null, null) {
  override fun encodedSize(value: ProtoSingleMessage): Int =
    value.unknownFields.size +
    Timestamp.ADAPTER.encodedSizeWithTag(1, value.timestamp)

  override fun encode(writer: ProtoWriter, value: ProtoSingleMessage) {
    Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): ProtoSingleMessage {
    var timestamp: Timestamp? = null
    // A repeated tag 1 overwrites the earlier timestamp; the bytes of every other tag are
    // collected and returned here.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> timestamp = Timestamp.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ProtoSingleMessage(
      timestamp,
      unknownFields
    )
  }

  /**
   * Keeps the timestamp only after its own redaction and drops the unknown-field bytes.
   */
  override fun redact(value: ProtoSingleMessage): ProtoSingleMessage = ProtoSingleMessage(
    value.timestamp?.let(Timestamp.ADAPTER::redact),
    ByteString.EMPTY
  )
}

/*
 * Converts StatusMessage to and from protobuf bytes. The status enum goes out under tag 1 through
 * ProtoEnumKind.ADAPTER, followed by the unknown-field bytes, and decode refuses input that lacks
 * it.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter of [StatusMessage]; fields by tag: status 1 (required).
 */
class StatusMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<StatusMessage>, syntax: Syntax) :
  ProtoAdapter<StatusMessage>(fieldEncoding, type, null, syntax, null, null) {
  override fun encodedSize(value: StatusMessage): Int =
    value.unknownFields.size +
    ProtoEnumKind.ADAPTER.encodedSizeWithTag(1, value.status)

  override fun encode(writer: ProtoWriter, value: StatusMessage) {
    ProtoEnumKind.ADAPTER.encodeWithTag(writer, 1, value.status)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Status stays null until tag 1 is read, and other tags become unknown fields.
   */
  override fun decode(reader: ProtoReader): StatusMessage {
    var status: ProtoEnumKind? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> status = ProtoEnumKind.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // A message without tag 1 ends in the exception from missingRequiredFields instead of a
    // StatusMessage.
    return StatusMessage(
      status ?: throw missingRequiredFields(status, "status"),
      unknownFields
    )
  }

  /**
   * Keeps the status and drops the unknown fields.
   */
  override fun redact(value: StatusMessage): StatusMessage = StatusMessage(
    value.status,
    ByteString.EMPTY
  )
}

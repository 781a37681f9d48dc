/*
 * Serializes and parses InputMethodsMessage in protobuf wire form. encodedSize and encode walk the
 * same two tags in the same order. decode rebuilds the message tag by tag and keeps any
 * unrecognized tags as raw bytes. redact drops only those raw bytes.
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
 * Wire adapter of [InputMethodsMessage]; fields by tag: input_methods_enabled 1 (repeated),
 * enabled 2.
 */
internal class InputMethodsAdapter(fieldEncoding: FieldEncoding, type: KClass<InputMethodsMessage>, syntax: Syntax) :
  ProtoAdapter<InputMethodsMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * Must agree byte for byte with encode, because the writer sizes the length prefix from this
   * value; a null enabled adds nothing.
   */
  override fun encodedSize(value: InputMethodsMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.inputMethodsEnabled) +
    ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enabled)

  override fun encode(writer: ProtoWriter, value: InputMethodsMessage) {
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.inputMethodsEnabled)
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
    // Unknown fields are written last, so tags read from a newer schema round-trip unchanged.
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): InputMethodsMessage {
    val inputMethodsEnabled = mutableListOf<String>()
    var enabled: Boolean? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // Each tag-1 occurrence appends one entry, so the strings keep their wire order, while a
        // repeated tag 2 keeps only its last value.
        1 -> inputMethodsEnabled.add(ProtoAdapter.STRING.decode(reader))
        2 -> enabled = ProtoAdapter.BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return InputMethodsMessage(inputMethodsEnabled, enabled, unknownFields)
  }

  override fun redact(value: InputMethodsMessage): InputMethodsMessage =
    InputMethodsMessage(value.inputMethodsEnabled, value.enabled, ByteString.EMPTY)
}

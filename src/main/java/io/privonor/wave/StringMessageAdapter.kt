/*
 * Converts StringMessage to and from protobuf bytes, writing its required text under tag 1 and
 * then its unknown-field bytes.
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
 * Wire adapter of [StringMessage]; fields by tag: text 1 (required).
 */
class StringMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<StringMessage>, syntax: Syntax) :
  ProtoAdapter<StringMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * This must agree with encode. For text "abc" that is 1 tag byte, 1 length byte and 3 UTF-8
   * bytes, 5 in all, plus the unknown bytes.
   */
  override fun encodedSize(value: StringMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)

  override fun encode(writer: ProtoWriter, value: StringMessage) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): StringMessage {
    var text: String? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> text = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Input without tag 1 throws the missingRequiredFields exception rather than building a
    // message.
    return StringMessage(
      text ?: throw missingRequiredFields(text, "text"),
      unknownFields
    )
  }

  /**
   * Keeps the text and drops only the unknown fields.
   */
  override fun redact(value: StringMessage): StringMessage = StringMessage(
    value.text,
    ByteString.EMPTY
  )
}

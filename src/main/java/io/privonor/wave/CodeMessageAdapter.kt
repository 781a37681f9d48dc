/*
 * Maps CodeMessage to the wire as an int32 code at tag 1, a string text at tag 2 and a nested
 * FourStringMessage at tag 3. The nested message's own adapter sizes, writes, reads and redacts
 * it. All three fields are optional and stay null when absent.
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
 * Wire adapter of [CodeMessage]; fields by tag: code 1, text 2, extra 3.
 */
class CodeMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<CodeMessage>, syntax: Syntax) :
  ProtoAdapter<CodeMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * The nested message's size comes from its adapter and includes its length prefix; a null extra
   * adds nothing.
   */
  override fun encodedSize(value: CodeMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.INT32.encodedSizeWithTag(1, value.code) +
    ProtoAdapter.STRING.encodedSizeWithTag(2, value.text) +
    FourStringMessage.ADAPTER.encodedSizeWithTag(3, value.extra)

  override fun encode(writer: ProtoWriter, value: CodeMessage) {
    // As a protobuf int32, a negative code is written as a ten-byte varint, so a code of -1 takes
    // ten bytes after its tag.
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
    FourStringMessage.ADAPTER.encodeWithTag(writer, 3, value.extra)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): CodeMessage {
    var code: Int? = null
    var text: String? = null
    var extra: FourStringMessage? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> code = ProtoAdapter.INT32.decode(reader)
        2 -> text = ProtoAdapter.STRING.decode(reader)
        3 -> extra = FourStringMessage.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return CodeMessage(
      code,
      text,
      extra,
      unknownFields
    )
  }

  /**
   * Unlike the flat fields, extra is redacted through its own adapter, and a null extra stays
   * null.
   */
  override fun redact(value: CodeMessage): CodeMessage = CodeMessage(
    value.code,
    value.text,
    value.extra?.let(FourStringMessage.ADAPTER::redact),
    ByteString.EMPTY
  )
}

/*
 * Converts WireMessage to and from protobuf bytes. encodedSize and encode visit the same five
 * fields with the same tags, since an enclosing message's length prefix comes from encodedSize.
 * decode rebuilds a message from any field order and keeps unknown tags. redact drops only those
 * unknown bytes.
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
 * Wire adapter of [WireMessage]; fields by tag: text 1, count 2, score 3, label 4, enabled 5.
 */
class WireMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<WireMessage>, syntax: Syntax) :
  ProtoAdapter<WireMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * Absent fields add nothing: with text "hi", count 3 and enabled true the size is 4 + 2 + 2 = 8
   * bytes, plus any unknown bytes.
   */
  override fun encodedSize(value: WireMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.STRING.encodedSizeWithTag(1, value.text) +
    ProtoAdapter.INT32.encodedSizeWithTag(2, value.count) +
    ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.score) +
    ProtoAdapter.STRING.encodedSizeWithTag(4, value.label) +
    ProtoAdapter.BOOL.encodedSizeWithTag(5, value.enabled)

  override fun encode(writer: ProtoWriter, value: WireMessage) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.count)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.score)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.label)
    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.enabled)
    // Unknown bytes are written after the known fields, unchanged.
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): WireMessage {
    var text: String? = null
    var count: Int? = null
    var score: Double? = null
    var label: String? = null
    var enabled: Boolean? = null
    // Tags not listed are kept raw by readUnknownField and returned here. A field missing from the
    // input stays null, and a repeated tag keeps its last value.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> text = ProtoAdapter.STRING.decode(reader)
        2 -> count = ProtoAdapter.INT32.decode(reader)
        3 -> score = ProtoAdapter.DOUBLE.decode(reader)
        4 -> label = ProtoAdapter.STRING.decode(reader)
        5 -> enabled = ProtoAdapter.BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return WireMessage(
      text,
      count,
      score,
      label,
      enabled,
      unknownFields
    )
  }

  /**
   * Keeps all five fields as they are and empties only unknownFields.
   */
  override fun redact(value: WireMessage): WireMessage = WireMessage(
    value.text,
    value.count,
    value.score,
    value.label,
    value.enabled,
    ByteString.EMPTY
  )
}

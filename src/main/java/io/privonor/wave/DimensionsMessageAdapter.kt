/*
 * Reads and writes the two float dimensions of DimensionsMessage, and decoding fails when either
 * one is missing. Unknown field bytes are carried through decode and encode, and redact drops
 * them.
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
 * Wire adapter of [DimensionsMessage]; fields by tag: width 1 (required), height 2 (required).
 */
class DimensionsMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<DimensionsMessage>, syntax: Syntax) :
  ProtoAdapter<DimensionsMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * Must match what encode writes byte for byte. A proto2 value that is present is written even
   * when it is 0, so width 0 still costs 5 bytes.
   */
  override fun encodedSize(value: DimensionsMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.width) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.height)

  override fun encode(writer: ProtoWriter, value: DimensionsMessage) {
    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.width)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.height)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Both start null so that an absent tag can be told apart from a 0 value. Input holding only tag
   * 1, say width 320, passes the first check and fails at the second, with an exception naming
   * height.
   */
  override fun decode(reader: ProtoReader): DimensionsMessage {
    var width: Float? = null
    var height: Float? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> width = ProtoAdapter.FLOAT.decode(reader)
        2 -> height = ProtoAdapter.FLOAT.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return DimensionsMessage(
      width ?: throw missingRequiredFields(width, "width"),
      height ?: throw missingRequiredFields(height, "height"),
      unknownFields
    )
  }

  /**
   * Keeps width and height as they are and drops only the unknown bytes.
   */
  override fun redact(value: DimensionsMessage): DimensionsMessage = DimensionsMessage(
    value.width,
    value.height,
    ByteString.EMPTY
  )
}

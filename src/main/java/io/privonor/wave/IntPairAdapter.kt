/*
 * Serializes and parses IntPairMessage as two optional int32 fields. encode and encodedSize must
 * list the same tags, so that the computed length prefix matches the bytes actually written.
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
 * Wire adapter of [IntPairMessage]; fields by tag: first 1, second 2.
 */
class IntPairAdapter(fieldEncoding: FieldEncoding, type: KClass<IntPairMessage>, syntax: Syntax) :
  ProtoAdapter<IntPairMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * A null field contributes 0 bytes and is not written, so decode leaves that field null rather
   * than 0.
   */
  override fun encodedSize(value: IntPairMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.INT32.encodedSizeWithTag(1, value.first) +
    ProtoAdapter.INT32.encodedSizeWithTag(2, value.second)

  override fun encode(writer: ProtoWriter, value: IntPairMessage) {
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.first)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.second)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): IntPairMessage {
    var first: Int? = null
    var second: Int? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // int32 negatives go out as ten-byte varints, so a -1 costs more bytes than a 1.
        1 -> first = ProtoAdapter.INT32.decode(reader)
        2 -> second = ProtoAdapter.INT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return IntPairMessage(
      first,
      second,
      unknownFields
    )
  }

  /**
   * Keeps both numbers and clears only the unknown bytes.
   */
  override fun redact(value: IntPairMessage): IntPairMessage = IntPairMessage(
    value.first,
    value.second,
    ByteString.EMPTY
  )
}

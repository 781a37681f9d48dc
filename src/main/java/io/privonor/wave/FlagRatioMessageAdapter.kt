/*
 * Serializes a FlagRatioMessage's bool and float with Wire. Sizing and writing visit the same two
 * tags in the same order, and tags it does not know are kept as raw bytes so they can be written
 * back.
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
 * Wire adapter of [FlagRatioMessage]; fields by tag: flag 1, ratio 2.
 */
class FlagRatioMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<FlagRatioMessage>, syntax: Syntax) :
  ProtoAdapter<FlagRatioMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * A set flag costs 2 bytes, a one-byte key and one varint byte. A set ratio costs 5, a one-byte
   * key and four fixed bytes. Both set gives 7 plus unknownFields.size.
   */
  override fun encodedSize(value: FlagRatioMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.BOOL.encodedSizeWithTag(1, value.flag) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.ratio)

  override fun encode(writer: ProtoWriter, value: FlagRatioMessage) {
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.flag)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.ratio)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): FlagRatioMessage {
    var flag: Boolean? = null
    var ratio: Float? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> flag = ProtoAdapter.BOOL.decode(reader)
        2 -> ratio = ProtoAdapter.FLOAT.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // A tag that never appears leaves its field null, so an absent flag stays distinct from false.
    return FlagRatioMessage(
      flag,
      ratio,
      unknownFields
    )
  }

  /**
   * Copies flag and ratio and clears only the unknown bytes.
   */
  override fun redact(value: FlagRatioMessage): FlagRatioMessage = FlagRatioMessage(
    value.flag,
    value.ratio,
    ByteString.EMPTY
  )
}

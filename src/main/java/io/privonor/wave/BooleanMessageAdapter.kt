/*
 * Encodes and decodes BooleanMessage as one optional bool at tag 1, then writes any unrecognised
 * fields after it so a round trip keeps them.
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
 * Wire adapter of [BooleanMessage]; fields by tag: value 1.
 */
class BooleanMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<BooleanMessage>, syntax: Syntax) :
  ProtoAdapter<BooleanMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * Wire's encodedSizeWithTag gives 0 for a null value, so an absent flag adds no bytes.
   */
  override fun encodedSize(value: BooleanMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.BOOL.encodedSizeWithTag(1, value.value)

  override fun encode(writer: ProtoWriter, value: BooleanMessage) {
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.value)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): BooleanMessage {
    var value: Boolean? = null
    // forEachTag reads to the end of the message and returns the fields skipped by
    // readUnknownField; if tag 1 appears twice, the last value wins.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> value = ProtoAdapter.BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return BooleanMessage(
      value,
      unknownFields
    )
  }

  /**
   * Redaction keeps the flag and drops only the unknown fields.
   */
  override fun redact(value: BooleanMessage): BooleanMessage = BooleanMessage(
    value.value,
    ByteString.EMPTY
  )
}

/*
 * Converts StringPairMessage to and from protobuf bytes: the key under tag 1, the value under tag
 * 2, then the unknown fields. Both strings are optional.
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
 * Wire adapter of [StringPairMessage]; fields by tag: key 1, value 2.
 */
class StringPairMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<StringPairMessage>, syntax: Syntax) :
  ProtoAdapter<StringPairMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * A null key or value adds nothing. Example: key "id" and value null give 1 + 1 + 2 = 4 bytes
   * plus the unknown bytes.
   */
  override fun encodedSize(value: StringPairMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.STRING.encodedSizeWithTag(1, value.key) +
    ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)

  override fun encode(writer: ProtoWriter, value: StringPairMessage) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * A tag that is not seen leaves its string null, so a decoded pair may lack either part. Other
   * tags are kept as unknown fields.
   */
  override fun decode(reader: ProtoReader): StringPairMessage {
    var key: String? = null
    var value: String? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> key = ProtoAdapter.STRING.decode(reader)
        2 -> value = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return StringPairMessage(
      key,
      value,
      unknownFields
    )
  }

  /**
   * Returns the same key and value with no unknown fields.
   */
  override fun redact(value: StringPairMessage): StringPairMessage = StringPairMessage(
    value.key,
    value.value,
    ByteString.EMPTY
  )
}

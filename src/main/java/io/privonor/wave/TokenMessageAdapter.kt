/*
 * Converts TokenMessage to and from protobuf bytes. encodedSize and encode write the string in tag
 * 1 followed by any unknown fields kept from decoding. decode rebuilds the message and insists on
 * tag 1. redact keeps the value and drops only the unknown fields.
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
 * Wire adapter of [TokenMessage]; fields by tag: value 1 (required).
 */
class TokenMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<TokenMessage>, syntax: Syntax) :
  ProtoAdapter<TokenMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * Must count exactly the bytes encode writes, because Wire uses this size for the length prefix
   * when the message is nested.
   */
  override fun encodedSize(value: TokenMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.STRING.encodedSizeWithTag(1, value.value)

  override fun encode(writer: ProtoWriter, value: TokenMessage) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.value)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): TokenMessage {
    var value: String? = null
    // forEachTag hands back the raw bytes of every tag not read here, so newer fields survive a
    // decode and re-encode. If tag 1 repeats, the last one wins.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> value = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // A payload without tag 1 fails through missingRequiredFields rather than yielding a null
    // value.
    return TokenMessage(
      value ?: throw missingRequiredFields(value, "value"),
      unknownFields
    )
  }

  override fun redact(value: TokenMessage): TokenMessage = TokenMessage(
    value.value,
    ByteString.EMPTY
  )
}

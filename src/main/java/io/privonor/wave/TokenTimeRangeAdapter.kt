/*
 * Converts TokenTimeRange to and from protobuf bytes, with token and url as strings and the two
 * times as int64. Every field is optional. encodedSize and encode skip null fields and then append
 * the unknown bytes. decode fills only the tags it finds and never rejects a missing one. redact
 * keeps all four fields and clears only the unknown fields.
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
 * Wire adapter of [TokenTimeRange]; fields by tag: token 1, startTime 2, endTime 3, url 4.
 */
class TokenTimeRangeAdapter(fieldEncoding: FieldEncoding, type: KClass<TokenTimeRange>, syntax: Syntax) :
  ProtoAdapter<TokenTimeRange>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * Each null field adds 0 bytes, so an empty range with no unknown fields sizes to 0.
   */
  override fun encodedSize(value: TokenTimeRange): Int =
    value.unknownFields.size +
    ProtoAdapter.STRING.encodedSizeWithTag(1, value.token) +
    ProtoAdapter.INT64.encodedSizeWithTag(2, value.startTime) +
    ProtoAdapter.INT64.encodedSizeWithTag(3, value.endTime) +
    ProtoAdapter.STRING.encodedSizeWithTag(4, value.url)

  override fun encode(writer: ProtoWriter, value: TokenTimeRange) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
    // INT64 is a varint: a small time such as 5 costs 2 bytes with its tag, while a negative value
    // always takes the full 10-byte varint plus the tag.
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.startTime)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.endTime)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): TokenTimeRange {
    var token: String? = null
    var startTime: Long? = null
    var endTime: Long? = null
    var url: String? = null
    // Tags that are absent leave their variables null, and the message is built with those nulls
    // without any required-field check.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> token = ProtoAdapter.STRING.decode(reader)
        2 -> startTime = ProtoAdapter.INT64.decode(reader)
        3 -> endTime = ProtoAdapter.INT64.decode(reader)
        4 -> url = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return TokenTimeRange(
      token,
      startTime,
      endTime,
      url,
      unknownFields
    )
  }

  /**
   * Nothing here is treated as sensitive, so the four fields pass through unchanged.
   */
  override fun redact(value: TokenTimeRange): TokenTimeRange = TokenTimeRange(
    value.token,
    value.startTime,
    value.endTime,
    value.url,
    ByteString.EMPTY
  )
}

/*
 * Converts WaveProtoMessage values to and from protobuf bytes for the Wire runtime. An enclosing
 * message writes encodedSize as the length prefix before calling encode, so both must visit the
 * same ten fields with the same tags and types. decode reverses encode from any field order, and
 * redact hands back a copy without the raw unknown bytes.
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
 * Wire adapter of [WaveProtoMessage]; fields by tag: title 1, priority 2, score 3, timestampMillis 4, source 5, isVisible 6, isClickable 7, isMuted 8, isAutoPlay 9, isSkippable 10.
 */
internal class WaveProtoMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<WaveProtoMessage>, syntax: Syntax) :
  ProtoAdapter<WaveProtoMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * A null field adds 0 bytes. For tags up to 15 the key is one byte, so a title "abc" costs 1 + 1
   * + 3 = 5, a score always 1 + 8 = 9, and a true isVisible 1 + 1 = 2.
   */
  override fun encodedSize(value: WaveProtoMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) +
    ProtoAdapter.INT32.encodedSizeWithTag(2, value.priority) +
    ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.score) +
    ProtoAdapter.INT64.encodedSizeWithTag(4, value.timestampMillis) +
    ProtoAdapter.STRING.encodedSizeWithTag(5, value.source) +
    ProtoAdapter.BOOL.encodedSizeWithTag(6, value.isVisible) +
    ProtoAdapter.BOOL.encodedSizeWithTag(7, value.isClickable) +
    ProtoAdapter.BOOL.encodedSizeWithTag(8, value.isMuted) +
    ProtoAdapter.BOOL.encodedSizeWithTag(9, value.isAutoPlay) +
    ProtoAdapter.BOOL.encodedSizeWithTag(10, value.isSkippable)

  /**
   * Null fields are skipped. Known fields go out in tag order and the kept unknown bytes last, so
   * decoding and re-encoding can change where unknown fields sit.
   */
  override fun encode(writer: ProtoWriter, value: WaveProtoMessage) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.priority)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.score)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timestampMillis)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.source)
    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.isVisible)
    ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.isClickable)
    ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.isMuted)
    ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.isAutoPlay)
    ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.isSkippable)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): WaveProtoMessage {
    // Every field starts null, so a tag absent from the input stays null rather than taking a
    // default such as 0 or false.
    var title: String? = null
    var priority: Int? = null
    var score: Double? = null
    var timestampMillis: Long? = null
    var source: String? = null
    var isVisible: Boolean? = null
    var isClickable: Boolean? = null
    var isMuted: Boolean? = null
    var isAutoPlay: Boolean? = null
    var isSkippable: Boolean? = null
    // forEachTag reads to the end of the message and returns the bytes gathered by
    // readUnknownField. A repeated tag overwrites the earlier value.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> title = ProtoAdapter.STRING.decode(reader)
        2 -> priority = ProtoAdapter.INT32.decode(reader)
        3 -> score = ProtoAdapter.DOUBLE.decode(reader)
        4 -> timestampMillis = ProtoAdapter.INT64.decode(reader)
        5 -> source = ProtoAdapter.STRING.decode(reader)
        6 -> isVisible = ProtoAdapter.BOOL.decode(reader)
        7 -> isClickable = ProtoAdapter.BOOL.decode(reader)
        8 -> isMuted = ProtoAdapter.BOOL.decode(reader)
        9 -> isAutoPlay = ProtoAdapter.BOOL.decode(reader)
        10 -> isSkippable = ProtoAdapter.BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return WaveProtoMessage(
      title,
      priority,
      score,
      timestampMillis,
      source,
      isVisible,
      isClickable,
      isMuted,
      isAutoPlay,
      isSkippable,
      unknownFields
    )
  }

  /**
   * Only the unknown bytes are dropped; all ten declared fields, title and source included, are
   * kept.
   */
  override fun redact(value: WaveProtoMessage): WaveProtoMessage = WaveProtoMessage(
    value.title,
    value.priority,
    value.score,
    value.timestampMillis,
    value.source,
    value.isVisible,
    value.isClickable,
    value.isMuted,
    value.isAutoPlay,
    value.isSkippable,
    ByteString.EMPTY
  )
}

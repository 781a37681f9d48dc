/*
 * Converts ProtoFloatMessage to and from protobuf bytes: a nested DimensionsMessage at tag 1, two
 * floats and a ContentKind enum. Encoding writes the non-null fields in tag order and then the
 * unknown bytes. Decoding accepts tags in any order, keeps unknown ones and leaves absent fields
 * null.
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
 * Wire adapter of [ProtoFloatMessage]; fields by tag: timing 1, scaleX 2, scaleY 3, contentKind 4.
 */
class ProtoFloatMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<ProtoFloatMessage>, syntax: Syntax) :
  ProtoAdapter<ProtoFloatMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * The nested timing message counts as a key, a length prefix and its own encoded size, which
   * DimensionsMessage's adapter supplies.
   */
  override fun encodedSize(value: ProtoFloatMessage): Int =
    value.unknownFields.size +
    DimensionsMessage.ADAPTER.encodedSizeWithTag(1, value.timing) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.scaleX) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.scaleY) +
    ContentKind.ADAPTER.encodedSizeWithTag(4, value.contentKind)

  override fun encode(writer: ProtoWriter, value: ProtoFloatMessage) {
    DimensionsMessage.ADAPTER.encodeWithTag(writer, 1, value.timing)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.scaleX)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.scaleY)
    ContentKind.ADAPTER.encodeWithTag(writer, 4, value.contentKind)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): ProtoFloatMessage {
    var timing: DimensionsMessage? = null
    var scaleX: Float? = null
    var scaleY: Float? = null
    var contentKind: ContentKind? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // A repeated tag 1 replaces the earlier timing instead of merging into it.
        1 -> timing = DimensionsMessage.ADAPTER.decode(reader)
        2 -> scaleX = ProtoAdapter.FLOAT.decode(reader)
        3 -> scaleY = ProtoAdapter.FLOAT.decode(reader)
        4 -> contentKind = ContentKind.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ProtoFloatMessage(
      timing,
      scaleX,
      scaleY,
      contentKind,
      unknownFields
    )
  }

  /**
   * Redacts timing through its own adapter when present and keeps null as null. The floats and the
   * enum pass through unchanged, and unknown bytes are dropped.
   */
  override fun redact(value: ProtoFloatMessage): ProtoFloatMessage = ProtoFloatMessage(
    value.timing?.let(DimensionsMessage.ADAPTER::redact),
    value.scaleX,
    value.scaleY,
    value.contentKind,
    ByteString.EMPTY
  )
}

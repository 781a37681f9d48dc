/*
 * Converts ProtoConfig to and from protobuf bytes for twelve optional scalar fields. encodedSize
 * sums each field's tagged size, encode writes the non-null fields in tag order followed by the
 * kept unknown bytes, and decode rebuilds a message from tags in any order. redact keeps all
 * fields and drops only the unknown bytes, since no field is nested.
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
 * Wire adapter of [ProtoConfig]; fields by tag: enabled 1, volume 2, muted 3, width 4, url 5, mimeType 6, ratio 7, title 8, height 9, autoplay 10, duration 11, skippable 12.
 */
class ProtoConfigAdapter(fieldEncoding: FieldEncoding, type: KClass<ProtoConfig>, syntax: Syntax) :
  ProtoAdapter<ProtoConfig>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * FLOAT fields are fixed 4-byte values, so volume at tag 2 always costs 5 bytes when present.
   * INT32 is a varint, and a negative width such as -1 is sign-extended to 10 bytes, 11 with its
   * key.
   */
  override fun encodedSize(value: ProtoConfig): Int =
    value.unknownFields.size +
    ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.volume) +
    ProtoAdapter.BOOL.encodedSizeWithTag(3, value.muted) +
    ProtoAdapter.INT32.encodedSizeWithTag(4, value.width) +
    ProtoAdapter.STRING.encodedSizeWithTag(5, value.url) +
    ProtoAdapter.STRING.encodedSizeWithTag(6, value.mimeType) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.ratio) +
    ProtoAdapter.STRING.encodedSizeWithTag(8, value.title) +
    ProtoAdapter.INT32.encodedSizeWithTag(9, value.height) +
    ProtoAdapter.BOOL.encodedSizeWithTag(10, value.autoplay) +
    ProtoAdapter.INT32.encodedSizeWithTag(11, value.duration) +
    ProtoAdapter.BOOL.encodedSizeWithTag(12, value.skippable)

  /**
   * A null field writes nothing. This method must cover the same fields as encodedSize, or the
   * size prefix written by an enclosing message would not match the bytes.
   */
  override fun encode(writer: ProtoWriter, value: ProtoConfig) {
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.volume)
    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.muted)
    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.width)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.url)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.mimeType)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.ratio)
    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.title)
    ProtoAdapter.INT32.encodeWithTag(writer, 9, value.height)
    ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.autoplay)
    ProtoAdapter.INT32.encodeWithTag(writer, 11, value.duration)
    ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.skippable)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * A missing tag leaves its field null, and a tag repeated in the input keeps its last value.
   * Tags outside 1 to 12 are kept as unknown bytes.
   */
  override fun decode(reader: ProtoReader): ProtoConfig {
    var enabled: Boolean? = null
    var volume: Float? = null
    var muted: Boolean? = null
    var width: Int? = null
    var url: String? = null
    var mimeType: String? = null
    var ratio: Float? = null
    var title: String? = null
    var height: Int? = null
    var autoplay: Boolean? = null
    var duration: Int? = null
    var skippable: Boolean? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> enabled = ProtoAdapter.BOOL.decode(reader)
        2 -> volume = ProtoAdapter.FLOAT.decode(reader)
        3 -> muted = ProtoAdapter.BOOL.decode(reader)
        4 -> width = ProtoAdapter.INT32.decode(reader)
        5 -> url = ProtoAdapter.STRING.decode(reader)
        6 -> mimeType = ProtoAdapter.STRING.decode(reader)
        7 -> ratio = ProtoAdapter.FLOAT.decode(reader)
        8 -> title = ProtoAdapter.STRING.decode(reader)
        9 -> height = ProtoAdapter.INT32.decode(reader)
        10 -> autoplay = ProtoAdapter.BOOL.decode(reader)
        11 -> duration = ProtoAdapter.INT32.decode(reader)
        12 -> skippable = ProtoAdapter.BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Arguments are positional, and url, mimeType and title share a type, so a misordered list
    // would still compile.
    return ProtoConfig(
      enabled,
      volume,
      muted,
      width,
      url,
      mimeType,
      ratio,
      title,
      height,
      autoplay,
      duration,
      skippable,
      unknownFields
    )
  }

  /**
   * No field is nested, so redaction is a plain copy without the unknown bytes.
   */
  override fun redact(value: ProtoConfig): ProtoConfig = ProtoConfig(
    value.enabled,
    value.volume,
    value.muted,
    value.width,
    value.url,
    value.mimeType,
    value.ratio,
    value.title,
    value.height,
    value.autoplay,
    value.duration,
    value.skippable,
    ByteString.EMPTY
  )
}

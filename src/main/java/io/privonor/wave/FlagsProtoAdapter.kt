/*
 * Serializes a ProtoFlagsRecord's bool and double with Wire. encodedSize and encode visit tags 1
 * and 2 alike, and decode keeps every other tag as unknown bytes for writing back.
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
 * Wire adapter of [ProtoFlagsRecord]; fields by tag: enabled 1, ratio 2.
 */
internal class FlagsProtoAdapter(fieldEncoding: FieldEncoding, type: KClass<ProtoFlagsRecord>, syntax: Syntax) :
  ProtoAdapter<ProtoFlagsRecord>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * A set ratio is a double, 8 fixed bytes after a one-byte key. Enabled and ratio both set
   * therefore take 2 + 9 = 11 bytes plus the unknown ones.
   */
  override fun encodedSize(value: ProtoFlagsRecord): Int =
    value.unknownFields.size +
    ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled) +
    ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.ratio)

  override fun encode(writer: ProtoWriter, value: ProtoFlagsRecord) {
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.ratio)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): ProtoFlagsRecord {
    var enabled: Boolean? = null
    var ratio: Double? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> enabled = ProtoAdapter.BOOL.decode(reader)
        2 -> ratio = ProtoAdapter.DOUBLE.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // A tag that never appears leaves its field null, so a record with no ratio is distinct from
    // one whose ratio is 0.0.
    return ProtoFlagsRecord(
      enabled,
      ratio,
      unknownFields
    )
  }

  /**
   * Keeps enabled and ratio and clears only the unknown bytes.
   */
  override fun redact(value: ProtoFlagsRecord): ProtoFlagsRecord = ProtoFlagsRecord(
    value.enabled,
    value.ratio,
    ByteString.EMPTY
  )
}

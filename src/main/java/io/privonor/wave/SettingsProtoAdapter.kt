/*
 * Turns ProtoSettingsRecord into protobuf bytes and back. encodedSize and encode go through tags 1
 * to 3 in one order and then add the unknown-field bytes. decode rebuilds a record from the tags
 * that arrive.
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
 * Wire adapter of [ProtoSettingsRecord]; fields by tag: enabled 1, timeoutMillis 2, limit 3.
 */
internal class SettingsProtoAdapter(fieldEncoding: FieldEncoding, type: KClass<ProtoSettingsRecord>, syntax: Syntax) :
  ProtoAdapter<ProtoSettingsRecord>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * This has to match what encode writes, and a null field adds 0. Example: enabled true, limit 10
   * and timeoutMillis null give 2 + 2 = 4 bytes plus the unknown bytes.
   */
  override fun encodedSize(value: ProtoSettingsRecord): Int =
    value.unknownFields.size +
    ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled) +
    ProtoAdapter.INT64.encodedSizeWithTag(2, value.timeoutMillis) +
    ProtoAdapter.INT32.encodedSizeWithTag(3, value.limit)

  override fun encode(writer: ProtoWriter, value: ProtoSettingsRecord) {
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timeoutMillis)
    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.limit)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): ProtoSettingsRecord {
    var enabled: Boolean? = null
    var timeoutMillis: Long? = null
    var limit: Int? = null
    // Absent tags leave their field null, a repeated tag keeps its last value, and other tags are
    // saved as unknown fields.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> enabled = ProtoAdapter.BOOL.decode(reader)
        2 -> timeoutMillis = ProtoAdapter.INT64.decode(reader)
        3 -> limit = ProtoAdapter.INT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ProtoSettingsRecord(
      enabled,
      timeoutMillis,
      limit,
      unknownFields
    )
  }

  /**
   * Keeps all three settings and drops only the unknown fields.
   */
  override fun redact(value: ProtoSettingsRecord): ProtoSettingsRecord = ProtoSettingsRecord(
    value.enabled,
    value.timeoutMillis,
    value.limit,
    ByteString.EMPTY
  )
}

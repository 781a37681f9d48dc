/*
 * Reads and writes ProtoSessionRecord by tag. The two DimensionsMessage fields are nested through
 * their own adapter. Tag 4 must be present on decode. Unread tags are kept as unknown fields and
 * written back after the named ones.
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
 * Wire adapter of [ProtoSessionRecord]; fields by tag: sourceInfo 1, targetInfo 2, kind 3, mode 4 (required), enabled 5, ratio 6.
 */
class SessionRecordProtoAdapter(fieldEncoding: FieldEncoding, type: KClass<ProtoSessionRecord>, syntax: Syntax) :
  ProtoAdapter<ProtoSessionRecord>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * Must agree byte for byte with encode, because a parent message writes this size as the length
   * prefix. A null field adds 0. For example, ratio at tag 6 costs 9 bytes (1-byte key plus 8-byte
   * double), and enabled at tag 5 costs 2.
   */
  override fun encodedSize(value: ProtoSessionRecord): Int =
    value.unknownFields.size +
    DimensionsMessage.ADAPTER.encodedSizeWithTag(1, value.sourceInfo) +
    DimensionsMessage.ADAPTER.encodedSizeWithTag(2, value.targetInfo) +
    ProtoEnumKind.ADAPTER.encodedSizeWithTag(3, value.kind) +
    ProtoSource.ADAPTER.encodedSizeWithTag(4, value.mode) +
    ProtoAdapter.BOOL.encodedSizeWithTag(5, value.enabled) +
    ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.ratio)

  /**
   * Fields are written in tag order, and a null field writes nothing.
   */
  override fun encode(writer: ProtoWriter, value: ProtoSessionRecord) {
    DimensionsMessage.ADAPTER.encodeWithTag(writer, 1, value.sourceInfo)
    DimensionsMessage.ADAPTER.encodeWithTag(writer, 2, value.targetInfo)
    ProtoEnumKind.ADAPTER.encodeWithTag(writer, 3, value.kind)
    ProtoSource.ADAPTER.encodeWithTag(writer, 4, value.mode)
    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.enabled)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.ratio)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Each local starts null, so a tag absent from the input stays null in the record.
   */
  override fun decode(reader: ProtoReader): ProtoSessionRecord {
    var sourceInfo: DimensionsMessage? = null
    var targetInfo: DimensionsMessage? = null
    var kind: ProtoEnumKind? = null
    var mode: ProtoSource? = null
    var enabled: Boolean? = null
    var ratio: Double? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> sourceInfo = DimensionsMessage.ADAPTER.decode(reader)
        2 -> targetInfo = DimensionsMessage.ADAPTER.decode(reader)
        3 -> kind = ProtoEnumKind.ADAPTER.decode(reader)
        // An unknown enum number is left to ProtoSource.ADAPTER's own handling; this code does not
        // check it.
        4 -> mode = ProtoSource.ADAPTER.decode(reader)
        5 -> enabled = ProtoAdapter.BOOL.decode(reader)
        6 -> ratio = ProtoAdapter.DOUBLE.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Without tag 4, missingRequiredFields throws instead of returning a record, so callers must
    // be ready for decode to fail.
    return ProtoSessionRecord(
      sourceInfo,
      targetInfo,
      kind,
      mode ?: throw missingRequiredFields(mode, "mode"),
      enabled,
      ratio,
      unknownFields
    )
  }

  /**
   * Redaction recurses into both nested DimensionsMessage values. It keeps kind, mode, enabled and
   * ratio as they are, and drops the unknown fields.
   */
  override fun redact(value: ProtoSessionRecord): ProtoSessionRecord = ProtoSessionRecord(
    value.sourceInfo?.let(DimensionsMessage.ADAPTER::redact),
    value.targetInfo?.let(DimensionsMessage.ADAPTER::redact),
    value.kind,
    value.mode,
    value.enabled,
    value.ratio,
    ByteString.EMPTY
  )
}

/*
 * Encodes and decodes ReportMessage field by field under tags 1 to 5, in the same order in
 * encodedSize, encode and decode. Unknown tags are kept as bytes appended after the known fields.
 * Tags 1 to 3 are required, and decode throws when any of them is absent; tags 4 and 5 may stay
 * null.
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
 * Wire adapter of [ReportMessage]; fields by tag: reportId 1 (required), reportKind 2 (required), reportTitle 3 (required), reportDetail 4, reportNote 5.
 */
class ReportKindAdapter(fieldEncoding: FieldEncoding, type: KClass<ReportMessage>, syntax: Syntax) :
  ProtoAdapter<ReportMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * Sums each field's tagged size plus the kept unknown bytes. A null optional field adds 0, so
   * the total matches what encode writes.
   */
  override fun encodedSize(value: ReportMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.STRING.encodedSizeWithTag(1, value.reportId) +
    ReportKindEnum.ADAPTER.encodedSizeWithTag(2, value.reportKind) +
    ProtoAdapter.STRING.encodedSizeWithTag(3, value.reportTitle) +
    ProtoAdapter.STRING.encodedSizeWithTag(4, value.reportDetail) +
    ProtoAdapter.STRING.encodedSizeWithTag(5, value.reportNote)

  override fun encode(writer: ProtoWriter, value: ReportMessage) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reportId)
    ReportKindEnum.ADAPTER.encodeWithTag(writer, 2, value.reportKind)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reportTitle)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.reportDetail)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.reportNote)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): ReportMessage {
    var reportId: String? = null
    var reportKind: ReportKindEnum? = null
    var reportTitle: String? = null
    var reportDetail: String? = null
    var reportNote: String? = null
    // A tag seen twice keeps its last value; other tags are read as unknown fields and their bytes
    // returned here.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> reportId = ProtoAdapter.STRING.decode(reader)
        2 -> reportKind = ReportKindEnum.ADAPTER.decode(reader)
        3 -> reportTitle = ProtoAdapter.STRING.decode(reader)
        4 -> reportDetail = ProtoAdapter.STRING.decode(reader)
        5 -> reportNote = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // missingRequiredFields builds an exception that names the missing field. The checks run in
    // argument order, so bytes holding only tag 4 fail on reportId first.
    return ReportMessage(
      reportId ?: throw missingRequiredFields(reportId, "reportId"),
      reportKind ?: throw missingRequiredFields(reportKind, "reportKind"),
      reportTitle ?: throw missingRequiredFields(reportTitle, "reportTitle"),
      reportDetail,
      reportNote,
      unknownFields
    )
  }

  /**
   * Redaction copies all five fields unchanged and drops only the unknown-field bytes.
   */
  override fun redact(value: ReportMessage): ReportMessage = ReportMessage(
    value.reportId,
    value.reportKind,
    value.reportTitle,
    value.reportDetail,
    value.reportNote,
    ByteString.EMPTY
  )
}

/*
 * Immutable Wire protobuf message describing one report: id, kind and title are non-null, detail
 * and note are optional, and unknown fields are kept. ADAPTER does the encoding.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax

import okio.ByteString

class ReportMessage(
  @JvmField
  val reportId: String,
  @JvmField
  val reportKind: ReportKindEnum,
  @JvmField
  val reportTitle: String,
  @JvmField
  val reportDetail: String?,
  @JvmField
  val reportNote: String?,
  unknownFields: ByteString
) : Message<ReportMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists; newBuilder always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two reports are equal only when the unknown fields and all five fields match, so a difference
   * in unknown fields alone makes them unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (reportId != other.reportId) return false
    if (reportKind != other.reportKind) return false
    if (reportTitle != other.reportTitle) return false
    if (reportDetail != other.reportDetail) return false
    if (reportNote != other.reportNote) return false
    return true
  }

  override fun hashCode(): Int {
    // Stored in Message's hashCode field after the first computation. Each field folds in as
    // result*37 plus its hash, and a null adds 0, so the order of these lines decides the value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + reportId.hashCode()
      result = result * 37 + reportKind.hashCode()
      result = result * 37 + reportTitle.hashCode()
      result = result * 37 + (reportDetail?.hashCode() ?: 0)
      result = result * 37 + (reportNote?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Returns the base64 of the encoded message, so output shows no field names.
   */
  override fun toString(): String = adapter.encodeByteString(this).base64()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReportMessage> = ReportKindAdapter(
        FieldEncoding.LENGTH_DELIMITED, ReportMessage::class, Syntax.PROTO_2
    )
  }
}

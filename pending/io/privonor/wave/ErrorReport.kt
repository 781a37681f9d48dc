package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

internal class ErrorReport(
  val category: ErrorCategory,
  tags: List<String>,
  exceptions: List<String>,
  unknownFields: ByteString,
) : Message<ErrorReport, Nothing>(ADAPTER, unknownFields) {
  /**
   * The lists are copied into immutable lists, so later changes to the passed lists do not show
   * here.
   */
  val tags: List<String> = immutableCopyOf("tags", tags)

  val exceptions: List<String> = immutableCopyOf("exceptions", exceptions)

  /**
   * Always throws, because builders are unavailable.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ErrorReport) return false
    if (unknownFields != other.unknownFields) return false
    if (category !== other.category) return false
    if (tags != other.tags) return false
    if (exceptions != other.exceptions) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks an uncached hash. Each field is folded in with multiplier 37, and a real hash of
    // 0 is recomputed each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + category.hashCode()
      result = result * 37 + tags.hashCode()
      result = result * 37 + exceptions.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Gives the base64 encoding of the message, not readable fields.
   */
  override fun toString(): String = adapter.encodeByteString(this).base64()

  companion object {
    @JvmField
    internal val ADAPTER: ProtoAdapter<ErrorReport> = ErrorReportAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        ErrorReport::class, Syntax.PROTO_2
    )
  }
}

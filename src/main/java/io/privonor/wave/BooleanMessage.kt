/*
 * Immutable Wire proto2 message holding one optional Boolean plus unknown fields, encoded and
 * decoded by BooleanMessageAdapter. Equality compares unknown fields and value, and the hash is
 * computed once and cached.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class BooleanMessage(
  @JvmField
  val value: Boolean?,
  unknownFields: ByteString
) : Message<BooleanMessage, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing {
    // Kotlin-only builds offer no builder, so this always throws.
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BooleanMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means "not computed yet", so a hash that really is 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (value?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints the base64 of the encoded bytes, not field names.
   */
  override fun toString(): String = ADAPTER.encodeByteString(this).base64()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BooleanMessage> = BooleanMessageAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      BooleanMessage::class,
      Syntax.PROTO_2
    )
  }
}

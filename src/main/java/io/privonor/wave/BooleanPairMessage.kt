/*
 * Immutable Wire protobuf message holding two optional booleans plus any unknown fields. ADAPTER
 * encodes and decodes it, and equals and hashCode cover the unknown fields as well as both flags.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax

import okio.ByteString

class BooleanPairMessage(
  @JvmField
  val firstFlag: Boolean?,
  @JvmField
  val secondFlag: Boolean?,
  unknownFields: ByteString
) : Message<BooleanPairMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder is offered: newBuilder always throws AssertionError, so instances are made only
   * through the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BooleanPairMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (firstFlag != other.firstFlag) return false
    if (secondFlag != other.secondFlag) return false
    return true
  }

  override fun hashCode(): Int {
    // Message keeps the computed hash in hashCode, where zero means not yet computed, so a hash
    // that truly comes out as zero is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (firstFlag?.hashCode() ?: 0)
      result = result * 37 + (secondFlag?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * toString prints the base64 of the encoded bytes, not the field values by name.
   */
  override fun toString(): String = adapter.encodeByteString(this).base64()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BooleanPairMessage> = BooleanPairAdapter(
        FieldEncoding.LENGTH_DELIMITED, BooleanPairMessage::class, Syntax.PROTO_2
    )
  }
}

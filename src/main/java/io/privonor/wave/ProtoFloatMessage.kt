/*
 * Defines an immutable Wire proto2 message with optional timing, two optional scale floats and an
 * optional content kind. Unknown fields are kept so they survive re-encoding. All encoding and
 * decoding goes through the companion ADAPTER. Equality and hashing take every field into account,
 * including the unknown ones.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

public class ProtoFloatMessage(
  public val timing: DimensionsMessage?,
  public val scaleX: Float?,
  public val scaleY: Float?,
  public val contentKind: ContentKind?,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProtoFloatMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Kotlin builders are disabled, so this call always throws; build instances with the
   * constructor.
   */
  override public fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProtoFloatMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (timing != other.timing) return false
    if (scaleX != other.scaleX) return false
    if (scaleY != other.scaleY) return false
    if (contentKind != other.contentKind) return false
    return true
  }

  override public fun hashCode(): Int {
    // The hash is cached in the base Message's hashCode field, where 0 means not yet computed; a
    // message whose real hash is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For a null field, hashCode contributes 0, so absent fields still take part in the hash.
      result = result * 37 + timing.hashCode()
      result = result * 37 + scaleX.hashCode()
      result = result * 37 + scaleY.hashCode()
      result = result * 37 + contentKind.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Prints the encoded bytes as base64 rather than listing the field values.
   */
  override public fun toString(): String = ADAPTER.encodeByteString(this).base64()

  public companion object {
    // With @JvmField, Java callers can use ADAPTER as a static field.
    @JvmField
    public val ADAPTER: ProtoAdapter<ProtoFloatMessage> = ProtoFloatMessageAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ProtoFloatMessage::class,
      Syntax.PROTO_2,
    )
  }
}

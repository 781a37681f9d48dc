/*
 * Defines an immutable Wire proto2 message that holds two optional nested payloads plus any
 * unknown fields, encoded and decoded through the companion ADAPTER. Two messages are equal only
 * when both payloads and the unknown bytes match.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

public class ProtoPairMessage(
  public val payloadA: ProtoPayloadA?,
  public val payloadB: ProtoPayloadB?,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProtoPairMessage, Nothing>(ADAPTER, unknownFields) {
  override public fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProtoPairMessage) return false
    // Unknown fields are compared too, so messages that differ only in unrecognized data are not
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (payloadA != other.payloadA) return false
    if (payloadB != other.payloadB) return false
    return true
  }

  override public fun hashCode(): Int {
    // Caches the hash in the inherited field; a computed value of 0 is never cached and is
    // recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + payloadA.hashCode()
      result = result * 37 + payloadB.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The output is the base64 of the encoded message, not readable field values.
   */
  override public fun toString(): String = ADAPTER.encodeByteString(this).base64()

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProtoPairMessage> = ProtoPairMessageAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ProtoPairMessage::class,
      Syntax.PROTO_2,
    )
  }
}

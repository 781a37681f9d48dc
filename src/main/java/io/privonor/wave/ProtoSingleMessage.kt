/*
 * Defines an immutable Wire proto2 message that wraps a single optional timestamp and keeps
 * unknown fields. The companion ADAPTER encodes and decodes it. Its builder is disabled.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

public class ProtoSingleMessage(
  public val timestamp: Timestamp?,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProtoSingleMessage, Nothing>(ADAPTER, unknownFields) {
  override public fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProtoSingleMessage) return false
    // Equality requires identical unknown bytes as well as an equal timestamp.
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    return true
  }

  override public fun hashCode(): Int {
    // The hash is cached in the base class; 0 means it has not been computed yet.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Returns the encoded form as base64, so two messages with equal printed output have equal
   * encodings.
   */
  override public fun toString(): String = ADAPTER.encodeByteString(this).base64()

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProtoSingleMessage> = ProtoSingleMessageAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ProtoSingleMessage::class,
      Syntax.PROTO_2,
    )
  }
}

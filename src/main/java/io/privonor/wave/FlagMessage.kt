/*
 * Wire protocol buffer message with an optional enabled flag, which defaults to true, and an
 * optional timeout. Encoding and decoding go through ADAPTER. Equality and hashing cover both
 * fields plus the unknown fields, and the hash is cached in the base message once computed.
 * toString prints the encoded bytes as Base64 rather than field names.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

public class FlagMessage(
  public val enabled: Boolean? = true,
  public val timeout: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FlagMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances can only be made through the constructor.
   */
  override public fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FlagMessage) return false
    // Unknown fields take part in equality, so two messages with equal known fields but different
    // unknown bytes are not equal.
    return unknownFields == other.unknownFields
        && enabled == other.enabled
        && timeout == other.timeout
  }

  override public fun hashCode(): Int {
    // A cached value of 0 means not yet computed. A message whose real hash is 0 is recomputed on
    // every call but still returns the same value.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + enabled.hashCode()
      result = result * 37 + timeout.hashCode()
      super.hashCode = result
    }
    return result
  }

  override public fun toString(): String {
    val base64 = adapter.encodeByteString(this).base64()
    return base64
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FlagMessage> =
        MessageAdapter(FieldEncoding.LENGTH_DELIMITED, FlagMessage::class, Syntax.PROTO_2)
  }
}

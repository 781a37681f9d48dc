/*
 * Defines TypedMessage, a proto2 Wire message that pairs a name with a CommonInfo payload and is
 * encoded by TypedMessageAdapter.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

internal class TypedMessage(
  val name: String,
  val payload: CommonInfo,
  unknownFields: ByteString,
) : Message<TypedMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances can only be built through the constructor.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TypedMessage) return false
    // Unknown fields take part in equality, so two messages with the same name and payload but
    // different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (payload != other.payload) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and zero means not yet computed, so a real hash of 0
    // is rebuilt on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + payload.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Produces base64 of the encoded message rather than readable field values.
   */
  override fun toString(): String = adapter.encodeByteString(this).base64()

  companion object {
    @JvmField
    internal val ADAPTER: ProtoAdapter<TypedMessage> = TypedMessageAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        TypedMessage::class, Syntax.PROTO_2
    )
  }
}

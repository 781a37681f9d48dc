/*
 * Immutable Wire protobuf message pairing a list of enabled input method strings with an optional
 * flag and unknown fields. ADAPTER serializes it, and equals and hashCode compare the list, the
 * flag and the unknown fields.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf

import okio.ByteString

class InputMethodsMessage(
  inputMethodsEnabled: List<String>,
  @JvmField
  val enabled: Boolean?,
  unknownFields: ByteString
) : Message<InputMethodsMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * The constructor's list is copied into an immutable list, so later changes the caller makes to
   * its own list never reach the message.
   */
  @JvmField
  val inputMethodsEnabled: List<String> = immutableCopyOf("input_methods_enabled", inputMethodsEnabled)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InputMethodsMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (inputMethodsEnabled != other.inputMethodsEnabled) return false
    if (enabled != other.enabled) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed once and cached in Message's hashCode field. Example: unknown fields hashing to u,
    // a list hashing to L and a null flag give (u*37+L)*37. A result of zero is recomputed on each
    // call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + inputMethodsEnabled.hashCode()
      result = result * 37 + (enabled?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Prints the base64 of the wire encoding rather than the field values.
   */
  override fun toString(): String = adapter.encodeByteString(this).base64()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InputMethodsMessage> = InputMethodsAdapter(
        FieldEncoding.LENGTH_DELIMITED, InputMethodsMessage::class, Syntax.PROTO_2
    )
  }
}

/*
 * Immutable Wire proto2 message with an optional timestamp, float value and enabled flag, plus the
 * bytes of fields the adapter did not recognise. Encoding and decoding go through the
 * RawEventSampleAdapter held in ADAPTER, which is also passed to the Message base class, so all
 * instances share one adapter. equals compares unknown fields first and then each value. hashCode
 * is computed once and cached in the base class.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class EventRecordProto(
  @JvmField val timestamp: Long?,
  @JvmField val value: Float?,
  @JvmField val enabled: Boolean?,
  unknownFields: ByteString,
) : Message<EventRecordProto, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventRecordProto) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (value != other.value) return false
    if (enabled != other.enabled) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means not yet computed, so a real hash of zero is rebuilt on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + (value?.hashCode() ?: 0)
      result = result * 37 + (enabled?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Renders the encoded message as base64 rather than listing its fields.
  override fun toString(): String = ADAPTER.encodeByteString(this).base64()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventRecordProto> =
      RawEventSampleAdapter(FieldEncoding.LENGTH_DELIMITED, EventRecordProto::class, Syntax.PROTO_2) as ProtoAdapter<EventRecordProto>
  }
}

/*
 * Holds an event's payload and error as one Wire message whose equality and hash cover both fields
 * plus the unknown bytes; encoding goes through ADAPTER to EventEnvelopeAdapter.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message of an external event's content: the ad info payload and the error details.
 */
class EventEnvelope(
  @JvmField val payload: ConfigPayloadMessage? = null,
  @JvmField val error: ErrorMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EventEnvelope, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so a changed copy has to be built through the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is EventEnvelope &&
      unknownFields == other.unknownFields &&
      payload == other.payload &&
      error == other.error

  /**
   * The hash is cached in super.hashCode, where 0 means not yet computed, so a hash that truly
   * comes out as 0 is worked out again on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (payload?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventEnvelope> = EventEnvelopeAdapter(FieldEncoding.LENGTH_DELIMITED, EventEnvelope::class, Syntax.PROTO_2)
  }
}

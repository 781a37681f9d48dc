package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * pulse.service.v1.SendRawSamplesRequest: the raw sensor records sent beside a PulseEvent under
 * the same request id.
 */
class RawSamplesProto(
  @JvmField val first: String?,
  @JvmField val second: String?,
  @JvmField val third: String?,
  @JvmField val timestamp: Timestamp?,
  @JvmField val eventType: PulseEventType?,
  @JvmField val motionRecords: List<RawMotionSample>,
  @JvmField val ambientRecords: List<RawAmbientSample>,
  @JvmField val eventRecords: List<EventRecordProto>,
  @JvmField val adConfig: AdConfigMessage?,
  unknownFields: ByteString,
) : Message<RawSamplesProto, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RawSamplesProto> =
      SendRawSamplesRequestAdapter(FieldEncoding.LENGTH_DELIMITED, RawSamplesProto::class, Syntax.PROTO_2) as ProtoAdapter<RawSamplesProto>
  }
}

package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/** One Pulse event: the trigger, its ids and time, the sensor features and the sampling context. */
internal class PulseEvent(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
    @JvmField val requestId: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
    @JvmField val clientId: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
    @JvmField val sessionId: String? = null,
    @field:WireField(tag = 4, adapter = "io.privonor.wave.Timestamp#ADAPTER", schemaIndex = 3)
    @JvmField val timestamp: Timestamp? = null,
    @field:WireField(tag = 5, adapter = "io.privonor.wave.PulseEventType#ADAPTER", schemaIndex = 4)
    @JvmField val eventType: PulseEventType? = null,
    @field:WireField(tag = 6, adapter = "io.privonor.wave.PulseSettings#ADAPTER", schemaIndex = 5)
    @JvmField val signals: PulseSettings? = null,
    @field:WireField(tag = 7, adapter = "io.privonor.wave.AdConfigMessage#ADAPTER", schemaIndex = 6)
    @JvmField val adConfig: AdConfigMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PulseEvent, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PulseEvent> =
            ProtoAdapter.newMessageAdapter(PulseEvent::class.java, "type.googleapis.com/pulse.service.v1.SendPulseEventRequest", Syntax.PROTO_2)
    }
}

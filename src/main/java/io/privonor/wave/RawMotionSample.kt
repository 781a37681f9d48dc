package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/** One raw motion sample (pulse.signal.v1.RawMotionSample). */
class RawMotionSample(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 0)
    @JvmField val timestampMicros: Long? = null,
    @field:WireField(tag = 2, adapter = "io.privonor.wave.Vector3#ADAPTER", schemaIndex = 1)
    @JvmField val accelerometer: Vector3? = null,
    @field:WireField(tag = 3, adapter = "io.privonor.wave.Vector3#ADAPTER", schemaIndex = 2)
    @JvmField val gravity: Vector3? = null,
    @field:WireField(tag = 4, adapter = "io.privonor.wave.Vector3#ADAPTER", schemaIndex = 3)
    @JvmField val magnetic: Vector3? = null,
    @field:WireField(tag = 5, adapter = "io.privonor.wave.QuaternionProto#ADAPTER", schemaIndex = 4)
    @JvmField val quaternion: QuaternionProto? = null,
    @field:WireField(tag = 6, adapter = "io.privonor.wave.Vector3#ADAPTER", schemaIndex = 5)
    @JvmField val accelerationWorld: Vector3? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RawMotionSample, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RawMotionSample> =
            ProtoAdapter.newMessageAdapter(RawMotionSample::class.java, "type.googleapis.com/pulse.signal.v1.RawMotionSample", Syntax.PROTO_2)
    }
}

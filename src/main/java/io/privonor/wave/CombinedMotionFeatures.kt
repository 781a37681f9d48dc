/*
 * Holds two optional float features of a Pulse event, accelerometer–gyroscope correlation and lag,
 * as a Wire message whose adapter is built by reflection from the field annotations rather than
 * written by hand.
 */
package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/** Combined-motion features of a Pulse event (pulse.signal.v1.CombinedMotionFeatures). */
class CombinedMotionFeatures(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 0)
    @JvmField val accelGyroCorrelation: Float? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 1)
    @JvmField val accelGyroLag: Float? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CombinedMotionFeatures, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists, so new instances come only from the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    companion object {
        // newMessageAdapter takes each field's tag, adapter and schema index from the annotations,
        // so editing an annotation changes the wire format.
        @JvmField
        val ADAPTER: ProtoAdapter<CombinedMotionFeatures> =
            ProtoAdapter.newMessageAdapter(CombinedMotionFeatures::class.java, "type.googleapis.com/pulse.signal.v1.CombinedMotionFeatures", Syntax.PROTO_2)
    }
}

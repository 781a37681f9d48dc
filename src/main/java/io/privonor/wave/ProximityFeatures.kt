/*
 * Carries the proximity features of a Pulse event as a Wire message whose adapter is built by
 * reflection from the WireField annotations: tag 1 is a float and tag 2 an int32, each null when
 * absent.
 */
package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/** Proximity features of a Pulse event: share of near readings and their flips. */
class ProximityFeatures(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 0)
    @JvmField val nearShare: Float? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 1)
    @JvmField val flipCount: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProximityFeatures, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists for this message; make a new instance through the constructor instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProximityFeatures> =
            ProtoAdapter.newMessageAdapter(ProximityFeatures::class.java, "type.googleapis.com/pulse.signal.v1.ProximityFeatures", Syntax.PROTO_2)
    }
}

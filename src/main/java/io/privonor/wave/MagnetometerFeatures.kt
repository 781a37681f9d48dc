/*
 * Carries six optional float readings of the ambient magnetometer for a Pulse event. Each field is
 * bound to a protobuf tag by its WireField annotation. The companion ADAPTER comes from Wire's
 * reflective message adapter, which reads those annotations to encode and decode the fields, so
 * tags and adapters must stay in step with the schema.
 */
package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/** Magnetometer features of a Pulse event (pulse.signal.v1.MagnetometerFeatures). */
class MagnetometerFeatures(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 0)
    @JvmField val ambientMagnetometerX: Float? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 1)
    @JvmField val ambientMagnetometerY: Float? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 2)
    @JvmField val ambientMagnetometerZ: Float? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 3)
    @JvmField val ambientMagnetometerGyrodiffMagnitude: Float? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 4)
    @JvmField val ambientMagnetometerDisturbanceMagnitude: Float? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 5)
    @JvmField val ambientMagnetometerGyrodiffMean: Float? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MagnetometerFeatures, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; there is no builder for this message.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    companion object {
        // With PROTO_2 syntax, each nullable field is written only when it is non-null.
        @JvmField
        val ADAPTER: ProtoAdapter<MagnetometerFeatures> =
            ProtoAdapter.newMessageAdapter(MagnetometerFeatures::class.java, "type.googleapis.com/pulse.signal.v1.MagnetometerFeatures", Syntax.PROTO_2)
    }
}

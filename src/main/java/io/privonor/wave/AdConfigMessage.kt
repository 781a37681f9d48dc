/*
 * Defines a Wire proto2 message with thirteen optional fields. Each field is null when absent and
 * is mapped by its @WireField annotation to protobuf tags 1 through 13. ADAPTER does all encoding
 * and decoding, and Wire builds it from those annotations. A field's tag and adapter string must
 * therefore match the schema exactly, or the field is read as a different value. Fields with
 * unrecognised tags are kept in unknownFields, so they survive a decode and re-encode.
 */
package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The sampling context a Pulse event and its raw samples share: the motion feature set's sample
 * count and scale, the sensor rates, and the status of each sensor (PulseStatus ordinal) at the
 * trigger.
 */
class AdConfigMessage(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 0)
    @JvmField val sampleCount: Int? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 1)
    @JvmField val scale: Float? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 2)
    @JvmField val motionSensorRateUs: Int? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 3)
    @JvmField val ambientSensorRate: Int? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 4)
    @JvmField val accelerometerStatus: Int? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 5)
    @JvmField val gravityStatus: Int? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 6)
    @JvmField val gyroscopeStatus: Int? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 7)
    @JvmField val rotationVectorStatus: Int? = null,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 8)
    @JvmField val magnetometerStatus: Int? = null,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 9)
    @JvmField val lightStatus: Int? = null,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 10)
    @JvmField val pressureStatus: Int? = null,
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 11)
    @JvmField val proximityStatus: Int? = null,
    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 12)
    @JvmField val significantMotionStatus: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AdConfigMessage, Nothing>(ADAPTER, unknownFields) {
    // The builder type is Nothing, so the only way to get a changed copy is to call the
    // constructor again. Any call to newBuilder fails with AssertionError.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    companion object {
        // Built by reflection from the class's WireField annotations. The type URL is the name the
        // message carries when it is packed into a google.protobuf.Any.
        @JvmField
        val ADAPTER: ProtoAdapter<AdConfigMessage> =
            ProtoAdapter.newMessageAdapter(AdConfigMessage::class.java, "type.googleapis.com/pulse.service.v1.AdConfig", Syntax.PROTO_2)
    }
}

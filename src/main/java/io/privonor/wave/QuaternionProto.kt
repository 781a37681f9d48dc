/*
 * Holds one rotation quaternion as a Wire message of four float components x, y, z and w under
 * tags 1 to 4. Every component must be passed to the constructor, though each may be null, and a
 * null component is left out when encoded. The adapter is built by reflection from the WireField
 * annotations.
 */
package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/** Rotation quaternion of one raw motion sample (pulse.signal.v1.Quaternion). */
class QuaternionProto(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 0)
    @JvmField val x: Float?,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 1)
    @JvmField val y: Float?,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 2)
    @JvmField val z: Float?,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 3)
    @JvmField val w: Float?,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<QuaternionProto, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists; make a new instance instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<QuaternionProto> = ProtoAdapter.newMessageAdapter(
            QuaternionProto::class.java, "type.googleapis.com/pulse.signal.v1.Quaternion", Syntax.PROTO_2)
    }
}

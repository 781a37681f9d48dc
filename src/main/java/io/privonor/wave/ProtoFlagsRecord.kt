/*
 * Wire proto2 message with an optional enabled flag and ratio, encoded by FlagsProtoAdapter.
 * Equality covers unknown fields and both values. The hash is computed once and cached in the
 * Message base field. toString gives the base64 of the encoded bytes rather than a readable form.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

internal class ProtoFlagsRecord(
    val enabled: Boolean? = null,
    val ratio: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ProtoFlagsRecord, Nothing>(ADAPTER, unknownFields) {

    /**
     * No builder is available, so construct a new record to change values.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProtoFlagsRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (enabled != other.enabled) return false
        if (ratio != other.ratio) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks an unset cache, so a record whose hash really is zero recomputes it on every
        // call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (if (enabled != null) enabled.hashCode() else 0)
            result = result * 37 + (if (ratio != null) ratio.hashCode() else 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String = ADAPTER.encodeByteString(this).base64()



    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProtoFlagsRecord> = FlagsProtoAdapter(
            FieldEncoding.LENGTH_DELIMITED, 
            ProtoFlagsRecord::class, 
            Syntax.PROTO_2
            )
    }
}

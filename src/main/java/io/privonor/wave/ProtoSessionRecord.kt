/*
 * Wire proto2 message for a session: optional source and target dimensions, kind, enabled flag and
 * ratio, plus a required mode, encoded by SessionRecordProtoAdapter. Equality compares every field
 * and the unknown fields, and the hash is cached after first use.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * mode is the only non-nullable field, so every instance must supply it, while the other values
 * default to null.
 */
class ProtoSessionRecord(
    val sourceInfo: DimensionsMessage? = null,
    val targetInfo: DimensionsMessage? = null,
    val kind: ProtoEnumKind? = null,
    val mode: ProtoSource,
    val enabled: Boolean? = null,
    val ratio: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ProtoSessionRecord, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProtoSessionRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (sourceInfo != other.sourceInfo) return false
        if (targetInfo != other.targetInfo) return false
        if (kind != other.kind) return false
        if (mode != other.mode) return false
        if (enabled != other.enabled) return false
        if (ratio != other.ratio) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Starting from the unknown fields' hash, each field multiplies the running total by 37
        // and adds its own hash, or 0 for null. A final result of 0 is not cached and is
        // recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (if (sourceInfo != null) sourceInfo.hashCode() else 0)
            result = result * 37 + (if (targetInfo != null) targetInfo.hashCode() else 0)
            result = result * 37 + (if (kind != null) kind.hashCode() else 0)
            // mode needs no null check because its type is non-nullable.
            result = result * 37 + mode.hashCode()
            result = result * 37 + (if (enabled != null) enabled.hashCode() else 0)
            result = result * 37 + (if (ratio != null) ratio.hashCode() else 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String = ADAPTER.encodeByteString(this).base64()



    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProtoSessionRecord> = SessionRecordProtoAdapter(
            FieldEncoding.LENGTH_DELIMITED, 
            ProtoSessionRecord::class, 
            Syntax.PROTO_2
            )
    }
}

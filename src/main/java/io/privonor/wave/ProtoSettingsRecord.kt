/*
 * Wire proto2 message holding an optional enabled flag, timeoutMillis value and limit, encoded by
 * SettingsProtoAdapter. The fields are @JvmField, so Java reads them directly. Equality includes
 * unknown fields, and the hash is cached after first use.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class ProtoSettingsRecord(
    @JvmField val enabled: Boolean? = null,
    @JvmField val timeoutMillis: Long? = null,
    @JvmField val limit: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ProtoSettingsRecord, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProtoSettingsRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (enabled != other.enabled) return false
        if (timeoutMillis != other.timeoutMillis) return false
        if (limit != other.limit) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Example: with enabled true and the other fields null, the fold gives ((u*37 +
            // 1231)*37 + 0)*37 + 0, where u is the unknown fields' hash. Int overflow wraps
            // silently.
            result = result * 37 + (if (enabled != null) enabled.hashCode() else 0)
            result = result * 37 + (if (timeoutMillis != null) timeoutMillis.hashCode() else 0)
            result = result * 37 + (if (limit != null) limit.hashCode() else 0)
            hashCode = result
        }
        return result
    }

    /**
     * Records that encode to the same bytes print the same, since toString shows the base64 of
     * those bytes.
     */
    override fun toString(): String = ADAPTER.encodeByteString(this).base64()



    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProtoSettingsRecord> = SettingsProtoAdapter(
            FieldEncoding.LENGTH_DELIMITED, 
            ProtoSettingsRecord::class, 
            Syntax.PROTO_2
            )
    }
}

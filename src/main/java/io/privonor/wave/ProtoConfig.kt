/*
 * Immutable proto2 message holding twelve optional media settings plus unknown fields. The
 * constructor has no defaults, so every argument must be passed, null included.
 * ProtoConfigAdapter, reached through ADAPTER, encodes it. equals compares unknownFields and then
 * each field in declaration order, and hashCode folds the same values with multiplier 37 and
 * caches the result.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class ProtoConfig(
    val enabled: Boolean?,
    val volume: Float?,
    val muted: Boolean?,
    val width: Int?,
    val url: String?,
    val mimeType: String?,
    val ratio: Float?,
    val title: String?,
    val height: Int?,
    val autoplay: Boolean?,
    val duration: Int?,
    val skippable: Boolean?,
    unknownFields: ByteString,
) : Message<ProtoConfig, Nothing>(ADAPTER, unknownFields) {

    /**
     * No builder exists in this build; calling newBuilder always throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProtoConfig) return false
        // Differing unknown fields make two messages unequal even when all known fields match.
        if (unknownFields != other.unknownFields) return false
        if (enabled != other.enabled) return false
        if (volume != other.volume) return false
        if (muted != other.muted) return false
        if (width != other.width) return false
        if (url != other.url) return false
        if (mimeType != other.mimeType) return false
        if (ratio != other.ratio) return false
        if (title != other.title) return false
        if (height != other.height) return false
        if (autoplay != other.autoplay) return false
        if (duration != other.duration) return false
        if (skippable != other.skippable) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A cached 0 counts as uncomputed, so a hash that comes out as 0 is recomputed each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (enabled?.hashCode() ?: 0)
            // Float hashes use the float's bit pattern, so 0.0f and -0.0f hash differently.
            result = result * 37 + (volume?.hashCode() ?: 0)
            result = result * 37 + (muted?.hashCode() ?: 0)
            result = result * 37 + (width?.hashCode() ?: 0)
            result = result * 37 + (url?.hashCode() ?: 0)
            result = result * 37 + (mimeType?.hashCode() ?: 0)
            result = result * 37 + (ratio?.hashCode() ?: 0)
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (height?.hashCode() ?: 0)
            result = result * 37 + (autoplay?.hashCode() ?: 0)
            result = result * 37 + (duration?.hashCode() ?: 0)
            result = result * 37 + (skippable?.hashCode() ?: 0)
            // Stores the hash in the Message cache field read above.
            super.hashCode = result
        }
        return result
    }

    /**
     * Returns base64 of the wire encoding, not a readable field dump.
     */
    override fun toString(): String = ADAPTER.encodeByteString(this).base64()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProtoConfig> = ProtoConfigAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ProtoConfig::class,
            Syntax.PROTO_2,
        )
    }
}

/*
 * Immutable proto2 message of optional video UI settings, each null when absent, plus unknown
 * fields kept as raw bytes. Encoding and decoding go through the shared ADAPTER, and equality and
 * hashing cover every field, including the unknown ones.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class UiOptionsVideo(
    @JvmField
    val closeButton: VideoCloseButton?,
    @JvmField
    val progressBar: VideoProgressBar?,
    @JvmField
    val orientation: VideoOrientation?,
    @JvmField
    val skipButton: VideoSkipButton?,
    @JvmField
    val muted: Boolean?,
    @JvmField
    val endCard: VideoEndCard?,
    @JvmField
    val soundButton: VideoSoundButton?,
    unknownFields: ByteString,
) : Message<UiOptionsVideo, Nothing>(ADAPTER, unknownFields) {

    /**
     * This always throws, so instances come from the constructor or from ADAPTER decoding.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UiOptionsVideo) return false
        // Unknown fields are compared too, so messages with equal known fields but different
        // unrecognized bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (closeButton != other.closeButton) return false
        if (progressBar != other.progressBar) return false
        if (orientation !== other.orientation) return false
        if (skipButton != other.skipButton) return false
        if (muted != other.muted) return false
        if (endCard != other.endCard) return false
        if (soundButton != other.soundButton) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited cache stays 0 until first computed, and a hash that itself comes out 0 is
        // recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // With unknown-field hash h and only muted = true (hash 1231), the result is (h*37^5 +
            // 1231)*37^2, wrapping on Int overflow.
            result = result * 37 + (closeButton?.hashCode() ?: 0)
            result = result * 37 + (progressBar?.hashCode() ?: 0)
            result = result * 37 + (orientation?.hashCode() ?: 0)
            result = result * 37 + (skipButton?.hashCode() ?: 0)
            result = result * 37 + (muted?.hashCode() ?: 0)
            result = result * 37 + (endCard?.hashCode() ?: 0)
            result = result * 37 + (soundButton?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Prints base64 of the encoded bytes rather than field names.
     */
    override fun toString(): String = ADAPTER.encodeByteString(this).base64()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UiOptionsVideo> = UiOptionsVideoAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            UiOptionsVideo::class,
            Syntax.PROTO_2,
        ) as ProtoAdapter<UiOptionsVideo>
    }
}

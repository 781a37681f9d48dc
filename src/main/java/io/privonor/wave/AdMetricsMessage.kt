/*
 * An immutable Wire proto2 message of optional float, boolean and string ad metrics, with value
 * equality, a cached hash and a base64 text form of its encoded bytes. Encoding and decoding go
 * through the companion ADAPTER, which is also handed to the Message base class. Every field is
 * nullable, so an absent field reads as null rather than as a default number or false.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Fields this class does not know are kept in unknownFields. Equality and hashing both include
 * them, so two messages with the same known values but different unknown bytes are unequal.
 */
class AdMetricsMessage(
    val minWidth: Float?,
    val minHeight: Float?,
    val minAlpha: Float?,
    val maxWidth: Float?,
    val maxHeight: Float?,
    val startVolume: Float?,
    val endVolume: Float?,
    val trackingKey: String?,
    val skipOffset: Float?,
    val closeDelay: Float?,
    val progressThreshold: Float?,
    val videoDuration: Float?,
    val viewableRatio: Float?,
    val clickRatio: Float?,
    val scaleFactor: Float?,
    val isMuted: Boolean?,
    val isAutoPlay: Boolean?,
    val isFullscreen: Boolean?,
    val isRewarded: Boolean?,
    val bitrate: Float?,
    val frameRate: Float?,
    unknownFields: ByteString
) : Message<AdMetricsMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Any call throws AssertionError, so a changed message has to be built with the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AdMetricsMessage) return false
        // Unknown bytes are compared first, and then all 21 named fields; a difference in any of
        // them makes the messages unequal.
        if (unknownFields != other.unknownFields) return false
        return minWidth == other.minWidth &&
                minHeight == other.minHeight &&
                minAlpha == other.minAlpha &&
                maxWidth == other.maxWidth &&
                maxHeight == other.maxHeight &&
                startVolume == other.startVolume &&
                endVolume == other.endVolume &&
                trackingKey == other.trackingKey &&
                skipOffset == other.skipOffset &&
                closeDelay == other.closeDelay &&
                progressThreshold == other.progressThreshold &&
                videoDuration == other.videoDuration &&
                viewableRatio == other.viewableRatio &&
                clickRatio == other.clickRatio &&
                scaleFactor == other.scaleFactor &&
                isMuted == other.isMuted &&
                isAutoPlay == other.isAutoPlay &&
                isFullscreen == other.isFullscreen &&
                isRewarded == other.isRewarded &&
                bitrate == other.bitrate &&
                frameRate == other.frameRate
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The inherited hashCode field caches the result, and zero means it has not been computed
        // yet, so a hash that truly comes out as zero is recomputed on every call. Each field is
        // folded in as result times 37 plus its own hash, with null counting as 0, so field order
        // changes the result.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (minWidth?.hashCode() ?: 0)
            result = result * 37 + (minHeight?.hashCode() ?: 0)
            result = result * 37 + (minAlpha?.hashCode() ?: 0)
            result = result * 37 + (maxWidth?.hashCode() ?: 0)
            result = result * 37 + (maxHeight?.hashCode() ?: 0)
            result = result * 37 + (startVolume?.hashCode() ?: 0)
            result = result * 37 + (endVolume?.hashCode() ?: 0)
            result = result * 37 + (trackingKey?.hashCode() ?: 0)
            result = result * 37 + (skipOffset?.hashCode() ?: 0)
            result = result * 37 + (closeDelay?.hashCode() ?: 0)
            result = result * 37 + (progressThreshold?.hashCode() ?: 0)
            result = result * 37 + (videoDuration?.hashCode() ?: 0)
            result = result * 37 + (viewableRatio?.hashCode() ?: 0)
            result = result * 37 + (clickRatio?.hashCode() ?: 0)
            result = result * 37 + (scaleFactor?.hashCode() ?: 0)
            result = result * 37 + (isMuted?.hashCode() ?: 0)
            result = result * 37 + (isAutoPlay?.hashCode() ?: 0)
            result = result * 37 + (isFullscreen?.hashCode() ?: 0)
            result = result * 37 + (isRewarded?.hashCode() ?: 0)
            result = result * 37 + (bitrate?.hashCode() ?: 0)
            result = result * 37 + (frameRate?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Returns the base64 of the encoded bytes rather than a list of field names, so the text shows
     * the wire form.
     */
    override fun toString(): String = ADAPTER.encodeByteString(this).base64()

    companion object {
        // JvmField makes ADAPTER a static field for Java callers. It is created when the companion
        // initializes, before any instance can pass it to the Message constructor.
        @JvmField
        val ADAPTER: ProtoAdapter<AdMetricsMessage> = AdMetricsAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            AdMetricsMessage::class,
            Syntax.PROTO_2,
        )
    }
}

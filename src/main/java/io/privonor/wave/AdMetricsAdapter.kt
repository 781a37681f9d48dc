/*
 * Converts AdMetricsMessage to and from protobuf bytes, one field per tag as the class comment
 * lists. encodedSize must match what encode writes exactly, since length prefixes of enclosing
 * messages are computed from it. decode accepts tags in any order and keeps unrecognised ones as
 * unknown bytes. redact copies the message without those bytes. Adding or renumbering a field
 * means changing all four methods with the same tag.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter of [AdMetricsMessage]; fields by tag: minWidth 1, minHeight 2, minAlpha 3, maxWidth 4, maxHeight 5, startVolume 6, endVolume 7, trackingKey 8, skipOffset 9, closeDelay 10, progressThreshold 11, videoDuration 12, viewableRatio 13, clickRatio 14, scaleFactor 15, isMuted 16, isAutoPlay 17, isFullscreen 18, isRewarded 19, bitrate 20, frameRate 21.
 */
class AdMetricsAdapter(fieldEncoding: FieldEncoding, type: KClass<AdMetricsMessage>, syntax: Syntax) :
  ProtoAdapter<AdMetricsMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * Sums each field's tagged size, where a null field adds 0 bytes. For example, minWidth set to
   * 1.0 alone costs one key byte plus four float bytes, five in all, plus any unknown bytes.
   */
  override fun encodedSize(value: AdMetricsMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.minWidth) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.minHeight) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.minAlpha) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.maxWidth) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.maxHeight) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.startVolume) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.endVolume) +
    ProtoAdapter.STRING.encodedSizeWithTag(8, value.trackingKey) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.skipOffset) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(10, value.closeDelay) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.progressThreshold) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.videoDuration) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(13, value.viewableRatio) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(14, value.clickRatio) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(15, value.scaleFactor) +
    ProtoAdapter.BOOL.encodedSizeWithTag(16, value.isMuted) +
    ProtoAdapter.BOOL.encodedSizeWithTag(17, value.isAutoPlay) +
    ProtoAdapter.BOOL.encodedSizeWithTag(18, value.isFullscreen) +
    ProtoAdapter.BOOL.encodedSizeWithTag(19, value.isRewarded) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(20, value.bitrate) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(21, value.frameRate)

  /**
   * Writes the known fields in ascending tag order, then the unknown bytes exactly as decoded, so
   * a round trip keeps fields this adapter does not recognise.
   */
  override fun encode(writer: ProtoWriter, value: AdMetricsMessage) {
    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.minWidth)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.minHeight)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.minAlpha)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.maxWidth)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.maxHeight)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.startVolume)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.endVolume)
    // trackingKey is the only string field and is length-prefixed. The string "abc" costs one key
    // byte, one length byte and three UTF-8 bytes, five in all.
    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.trackingKey)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.skipOffset)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 10, value.closeDelay)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.progressThreshold)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 12, value.videoDuration)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 13, value.viewableRatio)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 14, value.clickRatio)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 15, value.scaleFactor)
    // Tags from 16 up need a two-byte key, because 16 shifted left by three is 128, which no
    // longer fits in one varint byte. isMuted set to true therefore costs three bytes, while tag
    // 15's float costs five.
    ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.isMuted)
    ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.isAutoPlay)
    ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.isFullscreen)
    ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.isRewarded)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 20, value.bitrate)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 21, value.frameRate)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Every field starts as null, so any field absent from the bytes stays null in the result. This
   * message has no required field to check.
   */
  override fun decode(reader: ProtoReader): AdMetricsMessage {
    var minWidth: Float? = null
    var minHeight: Float? = null
    var minAlpha: Float? = null
    var maxWidth: Float? = null
    var maxHeight: Float? = null
    var startVolume: Float? = null
    var endVolume: Float? = null
    var trackingKey: String? = null
    var skipOffset: Float? = null
    var closeDelay: Float? = null
    var progressThreshold: Float? = null
    var videoDuration: Float? = null
    var viewableRatio: Float? = null
    var clickRatio: Float? = null
    var scaleFactor: Float? = null
    var isMuted: Boolean? = null
    var isAutoPlay: Boolean? = null
    var isFullscreen: Boolean? = null
    var isRewarded: Boolean? = null
    var bitrate: Float? = null
    var frameRate: Float? = null
    // forEachTag reads until the message ends and returns the bytes of tags passed to
    // readUnknownField. A tag that appears twice overwrites the earlier value, so the last
    // occurrence wins.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> minWidth = ProtoAdapter.FLOAT.decode(reader)
        2 -> minHeight = ProtoAdapter.FLOAT.decode(reader)
        3 -> minAlpha = ProtoAdapter.FLOAT.decode(reader)
        4 -> maxWidth = ProtoAdapter.FLOAT.decode(reader)
        5 -> maxHeight = ProtoAdapter.FLOAT.decode(reader)
        6 -> startVolume = ProtoAdapter.FLOAT.decode(reader)
        7 -> endVolume = ProtoAdapter.FLOAT.decode(reader)
        8 -> trackingKey = ProtoAdapter.STRING.decode(reader)
        9 -> skipOffset = ProtoAdapter.FLOAT.decode(reader)
        10 -> closeDelay = ProtoAdapter.FLOAT.decode(reader)
        11 -> progressThreshold = ProtoAdapter.FLOAT.decode(reader)
        12 -> videoDuration = ProtoAdapter.FLOAT.decode(reader)
        13 -> viewableRatio = ProtoAdapter.FLOAT.decode(reader)
        14 -> clickRatio = ProtoAdapter.FLOAT.decode(reader)
        15 -> scaleFactor = ProtoAdapter.FLOAT.decode(reader)
        16 -> isMuted = ProtoAdapter.BOOL.decode(reader)
        17 -> isAutoPlay = ProtoAdapter.BOOL.decode(reader)
        18 -> isFullscreen = ProtoAdapter.BOOL.decode(reader)
        19 -> isRewarded = ProtoAdapter.BOOL.decode(reader)
        20 -> bitrate = ProtoAdapter.FLOAT.decode(reader)
        21 -> frameRate = ProtoAdapter.FLOAT.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Arguments are positional, so their order must follow the constructor's parameters exactly.
    // Swapping two float fields would still compile and silently mix up their values.
    return AdMetricsMessage(
      minWidth,
      minHeight,
      minAlpha,
      maxWidth,
      maxHeight,
      startVolume,
      endVolume,
      trackingKey,
      skipOffset,
      closeDelay,
      progressThreshold,
      videoDuration,
      viewableRatio,
      clickRatio,
      scaleFactor,
      isMuted,
      isAutoPlay,
      isFullscreen,
      isRewarded,
      bitrate,
      frameRate,
      unknownFields
    )
  }

  /**
   * Copies every named field unchanged, since none of them is cleared, and drops only the unknown
   * bytes.
   */
  override fun redact(value: AdMetricsMessage): AdMetricsMessage = AdMetricsMessage(
    value.minWidth,
    value.minHeight,
    value.minAlpha,
    value.maxWidth,
    value.maxHeight,
    value.startVolume,
    value.endVolume,
    value.trackingKey,
    value.skipOffset,
    value.closeDelay,
    value.progressThreshold,
    value.videoDuration,
    value.viewableRatio,
    value.clickRatio,
    value.scaleFactor,
    value.isMuted,
    value.isAutoPlay,
    value.isFullscreen,
    value.isRewarded,
    value.bitrate,
    value.frameRate,
    ByteString.EMPTY
  )
}

/*
 * Carries four optional integers of an ad response's playback settings plus unknown wire bytes.
 * ADAPTER encodes and decodes it, and newBuilder always throws, so values are built with the
 * constructor.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message ssp.service.v1.RequestAdResponse.PlaybackSettings (tags 19 to 22).
 */
class PlaybackSettings(
  @JvmField val first: Int? = null,
  @JvmField val second: Int? = null,
  @JvmField val third: Int? = null,
  @JvmField val fourth: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PlaybackSettings, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes must match too, so two settings with the same four numbers but different extra
   * fields are not equal.
   */
  override fun equals(other: Any?): Boolean = other === this ||
      other is PlaybackSettings &&
      unknownFields == other.unknownFields &&
      first == other.first &&
      second == other.second &&
      third == other.third &&
      fourth == other.fourth

  /**
   * Multiplies the running hash by 37 before each add. With an unknown-bytes hash of 1 and first =
   * 2, the first step gives 1 * 37 + 2 = 39, and a null field adds 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (first?.hashCode() ?: 0)
      result = result * 37 + (second?.hashCode() ?: 0)
      result = result * 37 + (third?.hashCode() ?: 0)
      result = result * 37 + (fourth?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PlaybackSettings> = PlaybackSettingsAdapter(FieldEncoding.LENGTH_DELIMITED, PlaybackSettings::class, Syntax.PROTO_2) as ProtoAdapter<PlaybackSettings>
  }
}

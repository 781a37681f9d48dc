package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Wire message RequestAdRequest tag 8, the user's media state (HostAppInfo.userInfo): the media
 * volume in percent of its maximum and whether the ringer is silenced; other fields kept as
 * unknown fields.
 */
class MediaInfo(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 0)
  @JvmField val volume: Int? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 1)
  @JvmField val muted: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MediaInfo, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is MediaInfo &&
      unknownFields == other.unknownFields && volume == other.volume && muted == other.muted

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = listOf(unknownFields, volume, muted).hashCode()
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MediaInfo> = ProtoAdapter.newMessageAdapter(MediaInfo::class.java)
  }
}

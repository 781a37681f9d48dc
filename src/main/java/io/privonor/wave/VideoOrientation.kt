package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of UiOptions.Video orientation; no constant is named by the code yet.
 */
enum class VideoOrientation(override val value: Int) : WireEnum {
;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VideoOrientation> = object : EnumAdapter<VideoOrientation>(VideoOrientation::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: Int): VideoOrientation? = VideoOrientation.entries.firstOrNull { it.value == value }
    }
  }
}

package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message third_party.iab.openrtb.v2.PrivonorExt: view and click urls (required), install prompt, site, video and value estimates.
 */
class PrivonorExt(
  @JvmField val viewUrl: String,
  @JvmField val clickUrl: String,
  @JvmField val device: InstallPrompt? = null,
  @JvmField val site: SiteExt? = null,
  @JvmField val sdfe: Boolean? = null,
  @JvmField val video: VideoExt? = null,
  @JvmField val rpvForManualInstall: Double? = null,
  @JvmField val rpvForAlreadyInstalled: Double? = null,
  @JvmField val predictedUpliftPerView: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PrivonorExt, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is PrivonorExt &&
      unknownFields == other.unknownFields &&
      viewUrl == other.viewUrl &&
      clickUrl == other.clickUrl &&
      device == other.device &&
      site == other.site &&
      sdfe == other.sdfe &&
      video == other.video &&
      rpvForManualInstall == other.rpvForManualInstall &&
      rpvForAlreadyInstalled == other.rpvForAlreadyInstalled &&
      predictedUpliftPerView == other.predictedUpliftPerView

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + viewUrl.hashCode()
      result = result * 37 + clickUrl.hashCode()
      result = result * 37 + (device?.hashCode() ?: 0)
      result = result * 37 + (site?.hashCode() ?: 0)
      result = result * 37 + (sdfe?.hashCode() ?: 0)
      result = result * 37 + (video?.hashCode() ?: 0)
      result = result * 37 + (rpvForManualInstall?.hashCode() ?: 0)
      result = result * 37 + (rpvForAlreadyInstalled?.hashCode() ?: 0)
      result = result * 37 + (predictedUpliftPerView?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PrivonorExt> = PrivonorExtAdapter(FieldEncoding.LENGTH_DELIMITED, PrivonorExt::class, Syntax.PROTO_2) as ProtoAdapter<PrivonorExt>
  }
}

package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Wire message of the event context that envelopes and DSP reports carry (AdResponseBuilder builds
 * it): the ad's request, the app, SDK, session and media state, the device, the advertised app,
 * the placement, store references and extras, geo, flags and how the ad renders.
 */
class CommonInfo(
  @field:WireField(tag = 1, adapter = "io.privonor.wave.RequestMeta#ADAPTER", schemaIndex = 0)
  @JvmField val data: RequestMeta? = null,
  @field:WireField(tag = 2, adapter = "io.privonor.wave.AdService#ADAPTER", schemaIndex = 1)
  @JvmField val analytics: AdService? = null,
  @field:WireField(tag = 3, adapter = "io.privonor.wave.SdkInfo#ADAPTER", schemaIndex = 2)
  @JvmField val userSession: SdkInfo? = null,
  @field:WireField(tag = 4, adapter = "io.privonor.wave.SessionInfo#ADAPTER", schemaIndex = 3)
  @JvmField val mobileSession: SessionInfo? = null,
  @field:WireField(tag = 5, adapter = "io.privonor.wave.MediaInfo#ADAPTER", schemaIndex = 4)
  @JvmField val screenSession: MediaInfo? = null,
  @field:WireField(tag = 6, adapter = "io.privonor.wave.DeviceInfoMessage#ADAPTER", schemaIndex = 5)
  @JvmField val sensors: DeviceInfoMessage? = null,
  @field:WireField(tag = 7, adapter = "io.privonor.wave.MetadataInfo#ADAPTER", schemaIndex = 6)
  @JvmField val storeMetadata: MetadataInfo? = null,
  @field:WireField(tag = 8, adapter = "io.privonor.wave.Placement#ADAPTER", schemaIndex = 7)
  @JvmField val placement: Placement? = null,
  @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 8)
  @JvmField val storeKind: Boolean? = null,
  @field:WireField(tag = 10, adapter = "io.privonor.wave.Experiment#ADAPTER", schemaIndex = 9)
  @JvmField val storeRef: Experiment? = null,
  @field:WireField(tag = 11, adapter = "io.privonor.wave.Extra#ADAPTER", schemaIndex = 10)
  @JvmField val storeCtx: Extra? = null,
  @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 11)
  @JvmField val consentKind: Boolean? = null,
  @field:WireField(tag = 13, adapter = "io.privonor.wave.GeoInfo#ADAPTER", schemaIndex = 12)
  @JvmField val geoInfo: GeoInfo? = null,
  @field:WireField(tag = 14, adapter = "io.privonor.wave.PlacementBundle#ADAPTER", schemaIndex = 13)
  @JvmField val storePlacementBundle: PlacementBundle? = null,
  @field:WireField(tag = 15, adapter = "io.privonor.wave.BooleanPairMessage#ADAPTER", schemaIndex = 14)
  @JvmField val userFlags: BooleanPairMessage? = null,
  @field:WireField(tag = 16, adapter = "io.privonor.wave.RenderType#ADAPTER", schemaIndex = 15)
  @JvmField val rendererType: RenderType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CommonInfo, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  private fun fields(): List<Any?> = listOf(unknownFields, data, analytics, userSession, mobileSession, screenSession,
      sensors, storeMetadata, placement, storeKind, storeRef, storeCtx, consentKind, geoInfo, storePlacementBundle,
      userFlags, rendererType)

  override fun equals(other: Any?): Boolean = other === this || other is CommonInfo && fields() == other.fields()

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = fields().hashCode()
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CommonInfo> = ProtoAdapter.newMessageAdapter(CommonInfo::class.java)
  }
}

package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message shared.external_events.ad_info.v1.AdInfo.Wfn: one waterfall entry of an ad.
 */
class AdInfo(
  @JvmField val adUnitId: String? = null,
  @JvmField val creativeId: String? = null,
  @JvmField val placementId: String? = null,
  @JvmField val campaignId: String? = null,
  @JvmField val exchangeId: String? = null,
  @JvmField val ecpmEur: Double? = null,
  @JvmField val bidPriceEur: String? = null,
  @JvmField val wonImpId: Long? = null,
  @JvmField val mrecImpId: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AdInfo, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is AdInfo &&
      unknownFields == other.unknownFields &&
      adUnitId == other.adUnitId &&
      creativeId == other.creativeId &&
      placementId == other.placementId &&
      campaignId == other.campaignId &&
      exchangeId == other.exchangeId &&
      ecpmEur == other.ecpmEur &&
      bidPriceEur == other.bidPriceEur &&
      wonImpId == other.wonImpId &&
      mrecImpId == other.mrecImpId

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (adUnitId?.hashCode() ?: 0)
      result = result * 37 + (creativeId?.hashCode() ?: 0)
      result = result * 37 + (placementId?.hashCode() ?: 0)
      result = result * 37 + (campaignId?.hashCode() ?: 0)
      result = result * 37 + (exchangeId?.hashCode() ?: 0)
      result = result * 37 + (ecpmEur?.hashCode() ?: 0)
      result = result * 37 + (bidPriceEur?.hashCode() ?: 0)
      result = result * 37 + (wonImpId?.hashCode() ?: 0)
      result = result * 37 + (mrecImpId?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AdInfo> = AdInfoAdapter(FieldEncoding.LENGTH_DELIMITED, AdInfo::class, Syntax.PROTO_2) as ProtoAdapter<AdInfo>
  }
}

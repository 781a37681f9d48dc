package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Wire message RequestAdRequest.bid_request (tag 1), the bid request context: the app, the device
 * and the SDK build; fields by tag in declaration order, other fields kept as unknown fields.
 */
class BidRequest(
  @field:WireField(tag = 1, adapter = "io.privonor.wave.AdService#ADAPTER", schemaIndex = 0)
  @JvmField val app: AdService? = null,
  @field:WireField(tag = 2, adapter = "io.privonor.wave.DeviceInfoMessage#ADAPTER", schemaIndex = 1)
  @JvmField val device: DeviceInfoMessage? = null,
  @field:WireField(tag = 3, adapter = "io.privonor.wave.SdkInfo#ADAPTER", schemaIndex = 2)
  @JvmField val sdk: SdkInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BidRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is BidRequest &&
      unknownFields == other.unknownFields && app == other.app && device == other.device && sdk == other.sdk

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = listOf(unknownFields, app, device, sdk).hashCode()
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BidRequest> = ProtoAdapter.newMessageAdapter(BidRequest::class.java)
  }
}

package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message ssp.service.v1.RequestAdExt: report, ad info, settings and the Pangle extension.
 */
class RequestAdExt(
  @JvmField val reportMessage: ReportMessage? = null,
  @JvmField val requestAdInfo: RequestAdInfo? = null,
  @JvmField val requestSettings: RequestSettings? = null,
  @JvmField val pangleRequestAdExt: PangleRequestAdExt? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RequestAdExt, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is RequestAdExt &&
      unknownFields == other.unknownFields &&
      reportMessage == other.reportMessage &&
      requestAdInfo == other.requestAdInfo &&
      requestSettings == other.requestSettings &&
      pangleRequestAdExt == other.pangleRequestAdExt

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (reportMessage?.hashCode() ?: 0)
      result = result * 37 + (requestAdInfo?.hashCode() ?: 0)
      result = result * 37 + (requestSettings?.hashCode() ?: 0)
      result = result * 37 + (pangleRequestAdExt?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RequestAdExt> = RequestAdExtAdapter(FieldEncoding.LENGTH_DELIMITED, RequestAdExt::class, Syntax.PROTO_2) as ProtoAdapter<RequestAdExt>
  }
}

/*
 * Immutable protobuf message that pairs an optional config payload with a required creative info.
 * Equality compares both fields plus any unknown bytes. The hash is computed once and cached in
 * the base Message's hashCode slot, and the companion ADAPTER does all encoding and decoding.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message inspect.service.v1.InspectAdditionalInfo: optional ad info and the creative info (required).
 */
class InspectAdditionalInfo(
  @JvmField val config: ConfigPayloadMessage? = null,
  @JvmField val creativeInfo: CreativeInfo,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InspectAdditionalInfo, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is InspectAdditionalInfo &&
      unknownFields == other.unknownFields &&
      config == other.config &&
      creativeInfo == other.creativeInfo

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cache as empty, so a message whose hash computes to 0 is recomputed on every
    // call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (config?.hashCode() ?: 0)
      // No null fallback here, since the constructor requires a non-null creativeInfo.
      result = result * 37 + creativeInfo.hashCode()
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InspectAdditionalInfo> = InspectAdditionalInfoAdapter(FieldEncoding.LENGTH_DELIMITED, InspectAdditionalInfo::class, Syntax.PROTO_2) as ProtoAdapter<InspectAdditionalInfo>
  }
}

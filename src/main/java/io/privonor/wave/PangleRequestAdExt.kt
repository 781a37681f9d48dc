/*
 * Holds the two required parts of a Pangle ad request extension: a nested StringPairMessage of
 * network ids and the buyer's uid. Both are serialized through PangleRequestAdExtAdapter. equals
 * compares both fields and the unknown bytes, relying on StringPairMessage's own equals for the
 * nested message.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message ext.adapter.pangle.v1.PangleRequestAdExt (both required).
 */
class PangleRequestAdExt(
  @JvmField val networkIds: StringPairMessage,
  @JvmField val buyerUid: String,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PangleRequestAdExt, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is PangleRequestAdExt &&
      unknownFields == other.unknownFields &&
      networkIds == other.networkIds &&
      buyerUid == other.buyerUid

  /**
   * Both fields are non-null, so they are hashed directly, with the nested message adding its own
   * hash. The total is cached after the first call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + networkIds.hashCode()
      result = result * 37 + buyerUid.hashCode()
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PangleRequestAdExt> = PangleRequestAdExtAdapter(FieldEncoding.LENGTH_DELIMITED, PangleRequestAdExt::class, Syntax.PROTO_2) as ProtoAdapter<PangleRequestAdExt>
  }
}

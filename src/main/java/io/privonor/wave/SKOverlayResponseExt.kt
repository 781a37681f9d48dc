/*
 * Holds the SKOverlayResponseExt message: five optional integers plus the bytes of any tags not
 * read, with value equality and a cached hash. Encoding and decoding go through
 * SKOverlayResponseExtAdapter.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message third_party.iab.openrtb.v2.SKOverlayResponseExt.
 */
class SKOverlayResponseExt(
  @JvmField val first: Int? = null,
  @JvmField val second: Int? = null,
  @JvmField val third: Int? = null,
  @JvmField val fourth: Int? = null,
  @JvmField val fifth: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SKOverlayResponseExt, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed copy has to be built through the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields take part in equality, so two messages with equal named values but different
   * unread bytes are not equal.
   */
  override fun equals(other: Any?): Boolean = other === this ||
      other is SKOverlayResponseExt &&
      unknownFields == other.unknownFields &&
      first == other.first &&
      second == other.second &&
      third == other.third &&
      fourth == other.fourth &&
      fifth == other.fifth

  /**
   * The hash is computed once and cached in the base Message's hashCode field, where 0 means not
   * yet computed. A message whose hash really is 0 is recomputed on each call. Each null field
   * adds 0 after the multiply by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (first?.hashCode() ?: 0)
      result = result * 37 + (second?.hashCode() ?: 0)
      result = result * 37 + (third?.hashCode() ?: 0)
      result = result * 37 + (fourth?.hashCode() ?: 0)
      result = result * 37 + (fifth?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SKOverlayResponseExt> = SKOverlayResponseExtAdapter(FieldEncoding.LENGTH_DELIMITED, SKOverlayResponseExt::class, Syntax.PROTO_2) as ProtoAdapter<SKOverlayResponseExt>
  }
}

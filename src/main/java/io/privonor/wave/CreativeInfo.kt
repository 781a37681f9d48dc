/*
 * Holds six optional creative items under tags 1 to 6 plus unknown bytes, with equality and a
 * cached hash over all of them; CreativeInfoAdapter, set up for proto2, does the encoding.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message shared.inspect.creative_info.v1.CreativeInfo: six creative items (tags 1 to 6).
 */
class CreativeInfo(
  @JvmField val first: CreativeItem? = null,
  @JvmField val second: CreativeItem? = null,
  @JvmField val third: CreativeItem? = null,
  @JvmField val fourth: CreativeItem? = null,
  @JvmField val fifth: CreativeItem? = null,
  @JvmField val sixth: CreativeItem? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreativeInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; calling this always throws.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Items are compared by position, so the same item held under first in one message and under
   * second in another makes the two unequal.
   */
  override fun equals(other: Any?): Boolean = other === this ||
      other is CreativeInfo &&
      unknownFields == other.unknownFields &&
      first == other.first &&
      second == other.second &&
      third == other.third &&
      fourth == other.fourth &&
      fifth == other.fifth &&
      sixth == other.sixth

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // The hash starts from the unknown bytes and folds in the six items in tag order,
      // multiplying by 37 at each step and adding 0 for a null item; it is cached in the inherited
      // field unless it comes out 0.
      result = unknownFields.hashCode()
      result = result * 37 + (first?.hashCode() ?: 0)
      result = result * 37 + (second?.hashCode() ?: 0)
      result = result * 37 + (third?.hashCode() ?: 0)
      result = result * 37 + (fourth?.hashCode() ?: 0)
      result = result * 37 + (fifth?.hashCode() ?: 0)
      result = result * 37 + (sixth?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreativeInfo> = CreativeInfoAdapter(FieldEncoding.LENGTH_DELIMITED, CreativeInfo::class, Syntax.PROTO_2) as ProtoAdapter<CreativeInfo>
  }
}

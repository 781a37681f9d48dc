/*
 * Names eight screen positions, corners first and then edge centers, each sent on the wire as its
 * constructor integer.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Position on the screen (wire values 1 to 8).
 */
enum class ProtoPayloadA(override val value: Int) : WireEnum {
  /**
   * The integers must stay unique and unchanged, because encoded messages carry only the number.
   */
  TOP_LEFT(1),
  TOP_RIGHT(2),
  BOTTOM_LEFT(3),
  BOTTOM_RIGHT(4),
  TOP_CENTER(5),
  BOTTOM_CENTER(6),
  LEFT_CENTER(7),
  RIGHT_CENTER(8);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProtoPayloadA> = PositionEnumAdapter(ProtoPayloadA::class, Syntax.PROTO_2) as ProtoAdapter<ProtoPayloadA>
  }
}

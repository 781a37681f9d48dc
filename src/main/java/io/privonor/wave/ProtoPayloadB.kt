package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of ProtoPairMessage.payloadB; no constant is named by the code yet.
 */
enum class ProtoPayloadB(override val value: Int) : WireEnum {
;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProtoPayloadB> = object : EnumAdapter<ProtoPayloadB>(ProtoPayloadB::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: Int): ProtoPayloadB? = ProtoPayloadB.entries.firstOrNull { it.value == value }
    }
  }
}

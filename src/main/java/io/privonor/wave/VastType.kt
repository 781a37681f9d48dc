package io.privonor.wave

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The VAST (or DAAST) version of an ad's markup, and whether it is a wrapper.
 */
enum class VastType(override val value: Int) : WireEnum {
    VAST_1_0(1),
    VAST_2_0(2),
    VAST_3_0(3),
    VAST_1_0_WRAPPER(4),
    VAST_2_0_WRAPPER(5),
    VAST_3_0_WRAPPER(6),
    VAST_4_0(7),
    VAST_4_0_WRAPPER(8),
    DAAST_1_0(9),
    DAAST_1_0_WRAPPER(10),
    VAST_4_1(11),
    VAST_4_1_WRAPPER(12),
    VAST_4_2(13),
    VAST_4_2_WRAPPER(14),
    VAST_4_3(15),
    VAST_4_3_WRAPPER(16),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VastType> = VastTypeAdapter(VastType::class, Syntax.PROTO_3) as ProtoAdapter<VastType>
    }
}

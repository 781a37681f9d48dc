package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of ReportMessage.reportKind; no constant is named by the code yet.
 */
enum class ReportKindEnum(override val value: Int) : WireEnum {
;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReportKindEnum> = object : EnumAdapter<ReportKindEnum>(ReportKindEnum::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: Int): ReportKindEnum? = ReportKindEnum.entries.firstOrNull { it.value == value }
    }
  }
}

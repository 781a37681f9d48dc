package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The log level of the server log service and of the log config it sends (the levels to report).
 */
enum class SdkLogLevel(override val value: Int) : WireEnum {
  LOG_LEVEL_UNSPECIFIED(0),
  LOG_LEVEL_TRACE(1),
  LOG_LEVEL_DEBUG(2),
  LOG_LEVEL_INFO(3),
  LOG_LEVEL_WARN(4),
  LOG_LEVEL_ERROR(5),
  LOG_LEVEL_CRITICAL(6);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SdkLogLevel> = object : EnumAdapter<SdkLogLevel>(SdkLogLevel::class, Syntax.PROTO_3, LOG_LEVEL_UNSPECIFIED) {
      override fun fromValue(value: Int): SdkLogLevel? = SdkLogLevel.entries.firstOrNull { it.value == value }
    }
  }
}

package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Device type sent with the device info, by the openrtb device type numbers (4 phone, 5 tablet),
 * as ConnectionType uses the openrtb connection types.
 */
enum class DeviceType(override val value: Int) : WireEnum {
  MOBILE(4),
  TABLET(5);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceType> = object : EnumAdapter<DeviceType>(DeviceType::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: Int): DeviceType? = DeviceType.entries.firstOrNull { it.value == value }
    }
  }
}

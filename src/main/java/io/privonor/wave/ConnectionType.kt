package io.privonor.wave

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Connection type sent with the device info; wire numbers as ConnectionTypeAdapter maps them.
 */
enum class ConnectionType(override val value: Int) : WireEnum {
  CONNECTION_UNKNOWN(0),
  ETHERNET(1),
  WIFI(2),
  CELL_UNKNOWN(3),
  CELL_2G(4),
  CELL_3G(5),
  CELL_4G(6),
  CELL_5G(7);

  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val ADAPTER: ProtoAdapter<ConnectionType> =
      ConnectionTypeAdapter(ConnectionType::class, Syntax.PROTO_2, CONNECTION_UNKNOWN) as ProtoAdapter<ConnectionType>
  }
}

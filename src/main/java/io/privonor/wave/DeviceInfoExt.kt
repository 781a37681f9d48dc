package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message of the device info's extra info (what RequestFactory calls RequestAdExt; RequestAdExt
 * here is the ad request's RequestAdExt): the Android ext, the IFV, the device stats and the IFV
 * scope code; fields by tag in declaration order.
 */
class DeviceInfoExt(
  @JvmField val androidExt: AndroidExt? = null,
  @JvmField val ifv: String? = null,
  @JvmField val stats: DeviceStatsMessage? = null,
  @JvmField val ifvScope: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceInfoExt, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is DeviceInfoExt &&
      unknownFields == other.unknownFields &&
      androidExt == other.androidExt &&
      ifv == other.ifv &&
      stats == other.stats &&
      ifvScope == other.ifvScope

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (androidExt?.hashCode() ?: 0)
      result = result * 37 + (ifv?.hashCode() ?: 0)
      result = result * 37 + (stats?.hashCode() ?: 0)
      result = result * 37 + (ifvScope?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceInfoExt> = object : ProtoAdapter<DeviceInfoExt>(FieldEncoding.LENGTH_DELIMITED, DeviceInfoExt::class, null, Syntax.PROTO_2, null, null) {
      override fun encodedSize(value: DeviceInfoExt): Int = value.unknownFields.size +
        AndroidExt.ADAPTER.encodedSizeWithTag(1, value.androidExt) +
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.ifv) +
        DeviceStatsMessage.ADAPTER.encodedSizeWithTag(3, value.stats) +
        ProtoAdapter.INT32.encodedSizeWithTag(4, value.ifvScope)

      override fun encode(writer: ProtoWriter, value: DeviceInfoExt) {
        AndroidExt.ADAPTER.encodeWithTag(writer, 1, value.androidExt)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ifv)
        DeviceStatsMessage.ADAPTER.encodeWithTag(writer, 3, value.stats)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.ifvScope)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeviceInfoExt {
        var androidExt: AndroidExt? = null
        var ifv: String? = null
        var stats: DeviceStatsMessage? = null
        var ifvScope: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> androidExt = AndroidExt.ADAPTER.decode(reader)
            2 -> ifv = ProtoAdapter.STRING.decode(reader)
            3 -> stats = DeviceStatsMessage.ADAPTER.decode(reader)
            4 -> ifvScope = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceInfoExt(androidExt, ifv, stats, ifvScope, unknownFields)
      }

      override fun redact(value: DeviceInfoExt): DeviceInfoExt = DeviceInfoExt(value.androidExt?.let(AndroidExt.ADAPTER::redact), value.ifv,
        value.stats?.let(DeviceStatsMessage.ADAPTER::redact), value.ifvScope, ByteString.EMPTY)
    }
  }
}

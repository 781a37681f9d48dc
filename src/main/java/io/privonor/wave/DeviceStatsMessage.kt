/*
 * Immutable protobuf message of seventeen optional numeric and boolean readings about the device,
 * with its adapter written inline in the companion. The adapter's encodedSize and encode walk the
 * same fields in the same tag order, 1 to 17, and append the unknown field bytes last. Decode
 * rebuilds an instance from tags in any order, and redact copies every reading but drops the
 * unknown bytes. Equality and hashing cover all fields plus those bytes.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message of the device's state in the device info's extra info: battery, memory, install times, airplane mode, brightness, clocks and running counts; fields by tag in declaration order.
 */
class DeviceStatsMessage(
  @JvmField val batteryLevel: Float? = null,
  @JvmField val batteryStatus: Int? = null,
  @JvmField val totalMemory: Long? = null,
  @JvmField val usedMemory: Long? = null,
  @JvmField val availableMemory: Long? = null,
  @JvmField val firstInstallTime: Long? = null,
  @JvmField val lastUpdateTime: Long? = null,
  @JvmField val airplaneMode: Boolean? = null,
  @JvmField val screenBrightness: Float? = null,
  @JvmField val uptime: Long? = null,
  @JvmField val pairSum: Int? = null,
  @JvmField val pairSecond: Int? = null,
  @JvmField val pairFirst: Int? = null,
  @JvmField val runningApps: Int? = null,
  @JvmField val runningServices: Int? = null,
  @JvmField val runningProcesses: Int? = null,
  @JvmField val elapsedRealtime: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceStatsMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; build a new instance with the wanted values instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The identity check short-circuits before any field is compared. Otherwise the unknown field
   * bytes are compared first, then each reading in declaration order.
   */
  override fun equals(other: Any?): Boolean = other === this ||
      other is DeviceStatsMessage &&
      unknownFields == other.unknownFields &&
      batteryLevel == other.batteryLevel &&
      batteryStatus == other.batteryStatus &&
      totalMemory == other.totalMemory &&
      usedMemory == other.usedMemory &&
      availableMemory == other.availableMemory &&
      firstInstallTime == other.firstInstallTime &&
      lastUpdateTime == other.lastUpdateTime &&
      airplaneMode == other.airplaneMode &&
      screenBrightness == other.screenBrightness &&
      uptime == other.uptime &&
      pairSum == other.pairSum &&
      pairSecond == other.pairSecond &&
      pairFirst == other.pairFirst &&
      runningApps == other.runningApps &&
      runningServices == other.runningServices &&
      runningProcesses == other.runningProcesses &&
      elapsedRealtime == other.elapsedRealtime

  /**
   * The hash is cached in the base's hashCode field, where 0 means not yet computed. Reordering
   * the fold changes every hash, since each step multiplies the running value by 37 before adding
   * the next field's hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batteryLevel?.hashCode() ?: 0)
      result = result * 37 + (batteryStatus?.hashCode() ?: 0)
      result = result * 37 + (totalMemory?.hashCode() ?: 0)
      result = result * 37 + (usedMemory?.hashCode() ?: 0)
      result = result * 37 + (availableMemory?.hashCode() ?: 0)
      result = result * 37 + (firstInstallTime?.hashCode() ?: 0)
      result = result * 37 + (lastUpdateTime?.hashCode() ?: 0)
      result = result * 37 + (airplaneMode?.hashCode() ?: 0)
      result = result * 37 + (screenBrightness?.hashCode() ?: 0)
      result = result * 37 + (uptime?.hashCode() ?: 0)
      result = result * 37 + (pairSum?.hashCode() ?: 0)
      result = result * 37 + (pairSecond?.hashCode() ?: 0)
      result = result * 37 + (pairFirst?.hashCode() ?: 0)
      result = result * 37 + (runningApps?.hashCode() ?: 0)
      result = result * 37 + (runningServices?.hashCode() ?: 0)
      result = result * 37 + (runningProcesses?.hashCode() ?: 0)
      result = result * 37 + (elapsedRealtime?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceStatsMessage> = object : ProtoAdapter<DeviceStatsMessage>(FieldEncoding.LENGTH_DELIMITED, DeviceStatsMessage::class, null, Syntax.PROTO_2, null, null) {
      // Must equal the byte count that encode writes, since an enclosing message writes this
      // length before the bytes. A null field adds 0, and a set one adds its key plus its value.
      // For example, batteryLevel as tag 1 takes 1 key byte and 4 float bytes, 5 in all. Tags 16
      // and 17 need a 2-byte key, because 16 shifted left by 3 is 128.
      override fun encodedSize(value: DeviceStatsMessage): Int = value.unknownFields.size +
        ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.batteryLevel) +
        ProtoAdapter.INT32.encodedSizeWithTag(2, value.batteryStatus) +
        ProtoAdapter.INT64.encodedSizeWithTag(3, value.totalMemory) +
        ProtoAdapter.INT64.encodedSizeWithTag(4, value.usedMemory) +
        ProtoAdapter.INT64.encodedSizeWithTag(5, value.availableMemory) +
        ProtoAdapter.INT64.encodedSizeWithTag(6, value.firstInstallTime) +
        ProtoAdapter.INT64.encodedSizeWithTag(7, value.lastUpdateTime) +
        ProtoAdapter.BOOL.encodedSizeWithTag(8, value.airplaneMode) +
        ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.screenBrightness) +
        ProtoAdapter.INT64.encodedSizeWithTag(10, value.uptime) +
        ProtoAdapter.INT32.encodedSizeWithTag(11, value.pairSum) +
        ProtoAdapter.INT32.encodedSizeWithTag(12, value.pairSecond) +
        ProtoAdapter.INT32.encodedSizeWithTag(13, value.pairFirst) +
        ProtoAdapter.INT32.encodedSizeWithTag(14, value.runningApps) +
        ProtoAdapter.INT32.encodedSizeWithTag(15, value.runningServices) +
        ProtoAdapter.INT32.encodedSizeWithTag(16, value.runningProcesses) +
        ProtoAdapter.INT64.encodedSizeWithTag(17, value.elapsedRealtime)

      // Writes the known fields in ascending tag order, skipping each one that is null, then the
      // unknown bytes kept from decoding. A decoded and re-encoded message therefore keeps fields
      // this class does not name, though they move after the known ones.
      override fun encode(writer: ProtoWriter, value: DeviceStatsMessage) {
        ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.batteryLevel)
        // INT32 writes a negative status as a sign-extended 10-byte varint, whereas values from 0
        // to 127 take 1 byte.
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.batteryStatus)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.totalMemory)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.usedMemory)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.availableMemory)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.firstInstallTime)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.lastUpdateTime)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.airplaneMode)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.screenBrightness)
        ProtoAdapter.INT64.encodeWithTag(writer, 10, value.uptime)
        ProtoAdapter.INT32.encodeWithTag(writer, 11, value.pairSum)
        ProtoAdapter.INT32.encodeWithTag(writer, 12, value.pairSecond)
        ProtoAdapter.INT32.encodeWithTag(writer, 13, value.pairFirst)
        ProtoAdapter.INT32.encodeWithTag(writer, 14, value.runningApps)
        ProtoAdapter.INT32.encodeWithTag(writer, 15, value.runningServices)
        ProtoAdapter.INT32.encodeWithTag(writer, 16, value.runningProcesses)
        ProtoAdapter.INT64.encodeWithTag(writer, 17, value.elapsedRealtime)
        // The unknown bytes go last; they are already complete tag and value pairs, so no key is
        // added.
        writer.writeBytes(value.unknownFields)
      }

      // Every reading starts null and stays null when its tag is absent, so an empty input yields
      // a message with no fields set. This type has no required fields, so decoding never fails
      // for a missing one.
      override fun decode(reader: ProtoReader): DeviceStatsMessage {
        var batteryLevel: Float? = null
        var batteryStatus: Int? = null
        var totalMemory: Long? = null
        var usedMemory: Long? = null
        var availableMemory: Long? = null
        var firstInstallTime: Long? = null
        var lastUpdateTime: Long? = null
        var airplaneMode: Boolean? = null
        var screenBrightness: Float? = null
        var uptime: Long? = null
        var pairSum: Int? = null
        var pairSecond: Int? = null
        var pairFirst: Int? = null
        var runningApps: Int? = null
        var runningServices: Int? = null
        var runningProcesses: Int? = null
        var elapsedRealtime: Long? = null
        // forEachTag reads tags until the message ends and returns the bytes of every tag passed
        // to readUnknownField. A tag seen twice overwrites the earlier value, so the last
        // occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batteryLevel = ProtoAdapter.FLOAT.decode(reader)
            2 -> batteryStatus = ProtoAdapter.INT32.decode(reader)
            3 -> totalMemory = ProtoAdapter.INT64.decode(reader)
            4 -> usedMemory = ProtoAdapter.INT64.decode(reader)
            5 -> availableMemory = ProtoAdapter.INT64.decode(reader)
            6 -> firstInstallTime = ProtoAdapter.INT64.decode(reader)
            7 -> lastUpdateTime = ProtoAdapter.INT64.decode(reader)
            8 -> airplaneMode = ProtoAdapter.BOOL.decode(reader)
            9 -> screenBrightness = ProtoAdapter.FLOAT.decode(reader)
            10 -> uptime = ProtoAdapter.INT64.decode(reader)
            11 -> pairSum = ProtoAdapter.INT32.decode(reader)
            12 -> pairSecond = ProtoAdapter.INT32.decode(reader)
            13 -> pairFirst = ProtoAdapter.INT32.decode(reader)
            14 -> runningApps = ProtoAdapter.INT32.decode(reader)
            15 -> runningServices = ProtoAdapter.INT32.decode(reader)
            16 -> runningProcesses = ProtoAdapter.INT32.decode(reader)
            17 -> elapsedRealtime = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Arguments follow the constructor's positional order, with the collected unknown bytes
        // last.
        return DeviceStatsMessage(batteryLevel, batteryStatus, totalMemory, usedMemory, availableMemory, firstInstallTime, lastUpdateTime, airplaneMode, screenBrightness, uptime, pairSum, pairSecond, pairFirst, runningApps, runningServices, runningProcesses, elapsedRealtime, unknownFields)
      }

      // No reading is treated as sensitive: redact keeps all seventeen and only replaces the
      // unknown bytes with an empty ByteString.
      override fun redact(value: DeviceStatsMessage): DeviceStatsMessage = DeviceStatsMessage(value.batteryLevel, value.batteryStatus, value.totalMemory, value.usedMemory, value.availableMemory, value.firstInstallTime, value.lastUpdateTime, value.airplaneMode, value.screenBrightness, value.uptime, value.pairSum, value.pairSecond, value.pairFirst, value.runningApps, value.runningServices, value.runningProcesses, value.elapsedRealtime, ByteString.EMPTY)
    }
  }
}

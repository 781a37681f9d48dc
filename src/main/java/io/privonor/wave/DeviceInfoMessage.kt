package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message of the device in ad and bid requests (the openrtb device's fields in the order
 * RequestFactory builds them): hashed ids, user agent, locale, model and OS, screen size, time
 * zone, connection and device type, advertising id, maker and the extra info; fields by tag in
 * declaration order.
 */
class DeviceInfoMessage(
  @JvmField val doNotTrack: Int? = null,
  @JvmField val userAgent: String? = null,
  @JvmField val didSha1: String? = null,
  @JvmField val didMd5: String? = null,
  @JvmField val dpidSha1: String? = null,
  @JvmField val dpidMd5: String? = null,
  @JvmField val label: String? = null,
  @JvmField val language: String? = null,
  @JvmField val region: String? = null,
  @JvmField val model: String? = null,
  @JvmField val os: String? = null,
  @JvmField val osVersion: String? = null,
  @JvmField val deviceName: String? = null,
  @JvmField val width: Int? = null,
  @JvmField val height: Int? = null,
  @JvmField val timezone: String? = null,
  @JvmField val javascript: Int? = null,
  @JvmField val connection: ConnectionType? = null,
  @JvmField val deviceType: DeviceType? = null,
  @JvmField val gpsStatus: String? = null,
  @JvmField val macSha1: String? = null,
  @JvmField val macMd5: String? = null,
  @JvmField val make: String? = null,
  @JvmField val extraInfo: DeviceInfoExt? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceInfoMessage, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is DeviceInfoMessage &&
      unknownFields == other.unknownFields &&
      doNotTrack == other.doNotTrack &&
      userAgent == other.userAgent &&
      didSha1 == other.didSha1 &&
      didMd5 == other.didMd5 &&
      dpidSha1 == other.dpidSha1 &&
      dpidMd5 == other.dpidMd5 &&
      label == other.label &&
      language == other.language &&
      region == other.region &&
      model == other.model &&
      os == other.os &&
      osVersion == other.osVersion &&
      deviceName == other.deviceName &&
      width == other.width &&
      height == other.height &&
      timezone == other.timezone &&
      javascript == other.javascript &&
      connection == other.connection &&
      deviceType == other.deviceType &&
      gpsStatus == other.gpsStatus &&
      macSha1 == other.macSha1 &&
      macMd5 == other.macMd5 &&
      make == other.make &&
      extraInfo == other.extraInfo

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (doNotTrack?.hashCode() ?: 0)
      result = result * 37 + (userAgent?.hashCode() ?: 0)
      result = result * 37 + (didSha1?.hashCode() ?: 0)
      result = result * 37 + (didMd5?.hashCode() ?: 0)
      result = result * 37 + (dpidSha1?.hashCode() ?: 0)
      result = result * 37 + (dpidMd5?.hashCode() ?: 0)
      result = result * 37 + (label?.hashCode() ?: 0)
      result = result * 37 + (language?.hashCode() ?: 0)
      result = result * 37 + (region?.hashCode() ?: 0)
      result = result * 37 + (model?.hashCode() ?: 0)
      result = result * 37 + (os?.hashCode() ?: 0)
      result = result * 37 + (osVersion?.hashCode() ?: 0)
      result = result * 37 + (deviceName?.hashCode() ?: 0)
      result = result * 37 + (width?.hashCode() ?: 0)
      result = result * 37 + (height?.hashCode() ?: 0)
      result = result * 37 + (timezone?.hashCode() ?: 0)
      result = result * 37 + (javascript?.hashCode() ?: 0)
      result = result * 37 + (connection?.hashCode() ?: 0)
      result = result * 37 + (deviceType?.hashCode() ?: 0)
      result = result * 37 + (gpsStatus?.hashCode() ?: 0)
      result = result * 37 + (macSha1?.hashCode() ?: 0)
      result = result * 37 + (macMd5?.hashCode() ?: 0)
      result = result * 37 + (make?.hashCode() ?: 0)
      result = result * 37 + (extraInfo?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  fun copy(
    doNotTrack: Int? = this.doNotTrack,
    userAgent: String? = this.userAgent,
    didSha1: String? = this.didSha1,
    didMd5: String? = this.didMd5,
    dpidSha1: String? = this.dpidSha1,
    dpidMd5: String? = this.dpidMd5,
    label: String? = this.label,
    language: String? = this.language,
    region: String? = this.region,
    model: String? = this.model,
    os: String? = this.os,
    osVersion: String? = this.osVersion,
    deviceName: String? = this.deviceName,
    width: Int? = this.width,
    height: Int? = this.height,
    timezone: String? = this.timezone,
    javascript: Int? = this.javascript,
    connection: ConnectionType? = this.connection,
    deviceType: DeviceType? = this.deviceType,
    gpsStatus: String? = this.gpsStatus,
    macSha1: String? = this.macSha1,
    macMd5: String? = this.macMd5,
    make: String? = this.make,
    extraInfo: DeviceInfoExt? = this.extraInfo,
    unknownFields: ByteString = this.unknownFields
  ): DeviceInfoMessage = DeviceInfoMessage(doNotTrack, userAgent, didSha1, didMd5, dpidSha1, dpidMd5, label, language, region, model, os, osVersion, deviceName, width, height, timezone, javascript, connection, deviceType, gpsStatus, macSha1, macMd5, make, extraInfo, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceInfoMessage> = object : ProtoAdapter<DeviceInfoMessage>(FieldEncoding.LENGTH_DELIMITED, DeviceInfoMessage::class, null, Syntax.PROTO_2, null, null) {
      override fun encodedSize(value: DeviceInfoMessage): Int = value.unknownFields.size +
        ProtoAdapter.INT32.encodedSizeWithTag(1, value.doNotTrack) +
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.userAgent) +
        ProtoAdapter.STRING.encodedSizeWithTag(3, value.didSha1) +
        ProtoAdapter.STRING.encodedSizeWithTag(4, value.didMd5) +
        ProtoAdapter.STRING.encodedSizeWithTag(5, value.dpidSha1) +
        ProtoAdapter.STRING.encodedSizeWithTag(6, value.dpidMd5) +
        ProtoAdapter.STRING.encodedSizeWithTag(7, value.label) +
        ProtoAdapter.STRING.encodedSizeWithTag(8, value.language) +
        ProtoAdapter.STRING.encodedSizeWithTag(9, value.region) +
        ProtoAdapter.STRING.encodedSizeWithTag(10, value.model) +
        ProtoAdapter.STRING.encodedSizeWithTag(11, value.os) +
        ProtoAdapter.STRING.encodedSizeWithTag(12, value.osVersion) +
        ProtoAdapter.STRING.encodedSizeWithTag(13, value.deviceName) +
        ProtoAdapter.INT32.encodedSizeWithTag(14, value.width) +
        ProtoAdapter.INT32.encodedSizeWithTag(15, value.height) +
        ProtoAdapter.STRING.encodedSizeWithTag(16, value.timezone) +
        ProtoAdapter.INT32.encodedSizeWithTag(17, value.javascript) +
        ConnectionType.ADAPTER.encodedSizeWithTag(18, value.connection) +
        DeviceType.ADAPTER.encodedSizeWithTag(19, value.deviceType) +
        ProtoAdapter.STRING.encodedSizeWithTag(20, value.gpsStatus) +
        ProtoAdapter.STRING.encodedSizeWithTag(21, value.macSha1) +
        ProtoAdapter.STRING.encodedSizeWithTag(22, value.macMd5) +
        ProtoAdapter.STRING.encodedSizeWithTag(23, value.make) +
        DeviceInfoExt.ADAPTER.encodedSizeWithTag(24, value.extraInfo)

      override fun encode(writer: ProtoWriter, value: DeviceInfoMessage) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.doNotTrack)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.userAgent)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.didSha1)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.didMd5)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.dpidSha1)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.dpidMd5)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.label)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.language)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.region)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.model)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.os)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.osVersion)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.deviceName)
        ProtoAdapter.INT32.encodeWithTag(writer, 14, value.width)
        ProtoAdapter.INT32.encodeWithTag(writer, 15, value.height)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.timezone)
        ProtoAdapter.INT32.encodeWithTag(writer, 17, value.javascript)
        ConnectionType.ADAPTER.encodeWithTag(writer, 18, value.connection)
        DeviceType.ADAPTER.encodeWithTag(writer, 19, value.deviceType)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.gpsStatus)
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.macSha1)
        ProtoAdapter.STRING.encodeWithTag(writer, 22, value.macMd5)
        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.make)
        DeviceInfoExt.ADAPTER.encodeWithTag(writer, 24, value.extraInfo)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeviceInfoMessage {
        var doNotTrack: Int? = null
        var userAgent: String? = null
        var didSha1: String? = null
        var didMd5: String? = null
        var dpidSha1: String? = null
        var dpidMd5: String? = null
        var label: String? = null
        var language: String? = null
        var region: String? = null
        var model: String? = null
        var os: String? = null
        var osVersion: String? = null
        var deviceName: String? = null
        var width: Int? = null
        var height: Int? = null
        var timezone: String? = null
        var javascript: Int? = null
        var connection: ConnectionType? = null
        var deviceType: DeviceType? = null
        var gpsStatus: String? = null
        var macSha1: String? = null
        var macMd5: String? = null
        var make: String? = null
        var extraInfo: DeviceInfoExt? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> doNotTrack = ProtoAdapter.INT32.decode(reader)
            2 -> userAgent = ProtoAdapter.STRING.decode(reader)
            3 -> didSha1 = ProtoAdapter.STRING.decode(reader)
            4 -> didMd5 = ProtoAdapter.STRING.decode(reader)
            5 -> dpidSha1 = ProtoAdapter.STRING.decode(reader)
            6 -> dpidMd5 = ProtoAdapter.STRING.decode(reader)
            7 -> label = ProtoAdapter.STRING.decode(reader)
            8 -> language = ProtoAdapter.STRING.decode(reader)
            9 -> region = ProtoAdapter.STRING.decode(reader)
            10 -> model = ProtoAdapter.STRING.decode(reader)
            11 -> os = ProtoAdapter.STRING.decode(reader)
            12 -> osVersion = ProtoAdapter.STRING.decode(reader)
            13 -> deviceName = ProtoAdapter.STRING.decode(reader)
            14 -> width = ProtoAdapter.INT32.decode(reader)
            15 -> height = ProtoAdapter.INT32.decode(reader)
            16 -> timezone = ProtoAdapter.STRING.decode(reader)
            17 -> javascript = ProtoAdapter.INT32.decode(reader)
            18 -> connection = ConnectionType.ADAPTER.decode(reader)
            19 -> deviceType = DeviceType.ADAPTER.decode(reader)
            20 -> gpsStatus = ProtoAdapter.STRING.decode(reader)
            21 -> macSha1 = ProtoAdapter.STRING.decode(reader)
            22 -> macMd5 = ProtoAdapter.STRING.decode(reader)
            23 -> make = ProtoAdapter.STRING.decode(reader)
            24 -> extraInfo = DeviceInfoExt.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceInfoMessage(doNotTrack, userAgent, didSha1, didMd5, dpidSha1, dpidMd5, label, language, region, model, os, osVersion, deviceName, width, height, timezone, javascript, connection, deviceType, gpsStatus, macSha1, macMd5, make, extraInfo, unknownFields)
      }

      override fun redact(value: DeviceInfoMessage): DeviceInfoMessage = value.copy(extraInfo = value.extraInfo?.let(DeviceInfoExt.ADAPTER::redact), unknownFields = ByteString.EMPTY)
    }
  }
}

/*
 * Immutable protobuf message with five optional fields, each null when absent. Equality and
 * hashing cover all five fields plus the unknown field bytes. Reading and writing go through the
 * companion ADAPTER, which is handed to the Message base.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message shared.device_features.v1.DeviceFeatures.Notification.
 */
class DeviceFeaturesNotification(
  @JvmField val timestamp: Long? = null,
  @JvmField val level: Int? = null,
  @JvmField val enabled: Boolean? = null,
  @JvmField val title: String? = null,
  @JvmField val message: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceFeaturesNotification, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; to change a field, construct a new instance with the wanted
   * values.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is DeviceFeaturesNotification &&
      unknownFields == other.unknownFields &&
      timestamp == other.timestamp &&
      level == other.level &&
      enabled == other.enabled &&
      title == other.title &&
      message == other.message

  /**
   * The hash is cached in the base's hashCode field, where 0 means not yet computed. Each field
   * folds in as result * 37 plus its own hash, and a null field adds 0. For example, a running
   * value of 10 followed by level 2 gives 10 * 37 + 2 = 372.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + (level?.hashCode() ?: 0)
      result = result * 37 + (enabled?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (message?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceFeaturesNotification> = DeviceFeaturesNotificationAdapter(FieldEncoding.LENGTH_DELIMITED, DeviceFeaturesNotification::class, Syntax.PROTO_2) as ProtoAdapter<DeviceFeaturesNotification>
  }
}

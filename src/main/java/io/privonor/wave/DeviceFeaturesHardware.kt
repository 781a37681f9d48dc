/*
 * Holds a device hardware report: thirteen nullable scalar fields, three float lists and unknown
 * bytes. The three list arguments are copied into immutable fields, equality and the cached hash
 * cover every field, and HardwareAdapter, set up for proto2, does the encoding.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Wire message ssp.service.v1.DeviceFeatures.Hardware; the fields are named by type and tag, as its adapter reads them.
 */
class DeviceFeaturesHardware(
  @JvmField val boolField1: Boolean? = null,
  @JvmField val intField2: Int? = null,
  @JvmField val boolField3: Boolean? = null,
  @JvmField val boolField4: Boolean? = null,
  @JvmField val intField5: Int? = null,
  @JvmField val intField6: Int? = null,
  @JvmField val stringField7: String? = null,
  @JvmField val floatField8: Float? = null,
  floatListField9: List<Float> = emptyList(),
  floatListField10: List<Float> = emptyList(),
  floatListField11: List<Float> = emptyList(),
  @JvmField val longField12: Long? = null,
  @JvmField val intField13: Int? = null,
  @JvmField val intField14: Int? = null,
  @JvmField val stringField15: String? = null,
  @JvmField val stringField16: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceFeaturesHardware, Nothing>(ADAPTER, unknownFields) {
  /**
   * Kept as an immutable copy, so a later change to the list the caller passed does not change the
   * message; an empty list stands for no values, and the field is never null.
   */
  @JvmField val floatListField9: List<Float> = immutableCopyOf("floatListField9", floatListField9)
  @JvmField val floatListField10: List<Float> = immutableCopyOf("floatListField10", floatListField10)
  @JvmField val floatListField11: List<Float> = immutableCopyOf("floatListField11", floatListField11)

  /**
   * There is no builder; calling this always throws.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The float lists are compared element by element, in order, through List equality.
   */
  override fun equals(other: Any?): Boolean = other === this ||
      other is DeviceFeaturesHardware &&
      boolField1 == other.boolField1 &&
      intField2 == other.intField2 &&
      boolField3 == other.boolField3 &&
      boolField4 == other.boolField4 &&
      intField5 == other.intField5 &&
      intField6 == other.intField6 &&
      stringField7 == other.stringField7 &&
      floatField8 == other.floatField8 &&
      floatListField9 == other.floatListField9 &&
      floatListField10 == other.floatListField10 &&
      floatListField11 == other.floatListField11 &&
      longField12 == other.longField12 &&
      intField13 == other.intField13 &&
      intField14 == other.intField14 &&
      stringField15 == other.stringField15 &&
      stringField16 == other.stringField16 &&
      unknownFields == other.unknownFields

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // The cached hash starts from the unknown bytes and folds in the sixteen fields in tag
      // order, multiplying by 37 at each step; a null scalar adds 0.
      result = unknownFields.hashCode()
      result = result * 37 + (boolField1?.hashCode() ?: 0)
      result = result * 37 + (intField2?.hashCode() ?: 0)
      result = result * 37 + (boolField3?.hashCode() ?: 0)
      result = result * 37 + (boolField4?.hashCode() ?: 0)
      result = result * 37 + (intField5?.hashCode() ?: 0)
      result = result * 37 + (intField6?.hashCode() ?: 0)
      result = result * 37 + (stringField7?.hashCode() ?: 0)
      result = result * 37 + (floatField8?.hashCode() ?: 0)
      // Lists are never null, so their hash is added directly; an empty list adds 1, the hash of
      // any empty List, so an empty list and a missing scalar change the result differently.
      result = result * 37 + floatListField9.hashCode()
      result = result * 37 + floatListField10.hashCode()
      result = result * 37 + floatListField11.hashCode()
      result = result * 37 + (longField12?.hashCode() ?: 0)
      result = result * 37 + (intField13?.hashCode() ?: 0)
      result = result * 37 + (intField14?.hashCode() ?: 0)
      result = result * 37 + (stringField15?.hashCode() ?: 0)
      result = result * 37 + (stringField16?.hashCode() ?: 0)
      // Stored in the inherited field; a hash that works out to 0 is not kept and is recomputed on
      // each call.
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceFeaturesHardware> = HardwareAdapter(FieldEncoding.LENGTH_DELIMITED, DeviceFeaturesHardware::class, Syntax.PROTO_2) as ProtoAdapter<DeviceFeaturesHardware>
  }
}

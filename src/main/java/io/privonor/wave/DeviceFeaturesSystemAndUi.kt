/*
 * Immutable protobuf message of seventeen positional fields: sixteen nullable scalars and one list
 * of strings, all optional. The constructor's list goes through immutableCopyOf before it is
 * stored, and equals and hashCode use the stored list. Both cover every field and the unknown
 * field bytes. Encoding and decoding are done by SystemAndUiAdapter, which is set as the companion
 * ADAPTER and passed to the Message base.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Wire message ssp.service.v1.DeviceFeatures.SystemAndUi; the fields are named by type and tag, as its adapter reads them.
 */
class DeviceFeaturesSystemAndUi(
  @JvmField val intField1: Int? = null,
  @JvmField val stringField2: String? = null,
  @JvmField val stringField3: String? = null,
  @JvmField val stringField4: String? = null,
  @JvmField val stringField5: String? = null,
  @JvmField val stringField6: String? = null,
  @JvmField val boolField7: Boolean? = null,
  @JvmField val stringField8: String? = null,
  @JvmField val boolField9: Boolean? = null,
  @JvmField val boolField10: Boolean? = null,
  @JvmField val stringField11: String? = null,
  @JvmField val stringField12: String? = null,
  @JvmField val stringField13: String? = null,
  @JvmField val stringField14: String? = null,
  @JvmField val stringField15: String? = null,
  stringListField16: List<String> = emptyList(),
  @JvmField val stringField17: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceFeaturesSystemAndUi, Nothing>(ADAPTER, unknownFields) {
  /**
   * The stored list is what immutableCopyOf returns, and it is given the field name to use in its
   * errors. An omitted argument leaves an empty list rather than null, so this field is never
   * null.
   */
  @JvmField val stringListField16: List<String> = immutableCopyOf("stringListField16", stringListField16)

  /**
   * Always throws AssertionError, so copying with changes means calling the constructor with every
   * field.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two instances are equal only when all seventeen fields and the unknown field bytes match. A
   * message decoded with an unrecognized tag is therefore unequal to one built from the same known
   * values.
   */
  override fun equals(other: Any?): Boolean = other === this ||
      other is DeviceFeaturesSystemAndUi &&
      intField1 == other.intField1 &&
      stringField2 == other.stringField2 &&
      stringField3 == other.stringField3 &&
      stringField4 == other.stringField4 &&
      stringField5 == other.stringField5 &&
      stringField6 == other.stringField6 &&
      boolField7 == other.boolField7 &&
      stringField8 == other.stringField8 &&
      boolField9 == other.boolField9 &&
      boolField10 == other.boolField10 &&
      stringField11 == other.stringField11 &&
      stringField12 == other.stringField12 &&
      stringField13 == other.stringField13 &&
      stringField14 == other.stringField14 &&
      stringField15 == other.stringField15 &&
      stringListField16 == other.stringListField16 &&
      stringField17 == other.stringField17 &&
      unknownFields == other.unknownFields

  /**
   * The list is hashed directly, unlike the nullable fields. An empty list contributes 1 by the
   * List hash contract, while a null scalar contributes 0. The total is stored in the base's
   * cached field, and later calls reuse it unless it came out as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (intField1?.hashCode() ?: 0)
      result = result * 37 + (stringField2?.hashCode() ?: 0)
      result = result * 37 + (stringField3?.hashCode() ?: 0)
      result = result * 37 + (stringField4?.hashCode() ?: 0)
      result = result * 37 + (stringField5?.hashCode() ?: 0)
      result = result * 37 + (stringField6?.hashCode() ?: 0)
      result = result * 37 + (boolField7?.hashCode() ?: 0)
      result = result * 37 + (stringField8?.hashCode() ?: 0)
      result = result * 37 + (boolField9?.hashCode() ?: 0)
      result = result * 37 + (boolField10?.hashCode() ?: 0)
      result = result * 37 + (stringField11?.hashCode() ?: 0)
      result = result * 37 + (stringField12?.hashCode() ?: 0)
      result = result * 37 + (stringField13?.hashCode() ?: 0)
      result = result * 37 + (stringField14?.hashCode() ?: 0)
      result = result * 37 + (stringField15?.hashCode() ?: 0)
      result = result * 37 + stringListField16.hashCode()
      result = result * 37 + (stringField17?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    /**
     * SystemAndUiAdapter does all wire-format work for this type, and the Message base receives it
     * through the constructor. The cast only narrows the declared type.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceFeaturesSystemAndUi> = SystemAndUiAdapter(FieldEncoding.LENGTH_DELIMITED, DeviceFeaturesSystemAndUi::class, Syntax.PROTO_2) as ProtoAdapter<DeviceFeaturesSystemAndUi>
  }
}

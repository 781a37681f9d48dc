/*
 * Converts VendorSettings to and from protobuf bytes: a vendor name, privacy flags and an
 * int-to-int map of additional vendors. encode writes tags 1 to 7 in order and then the unknown
 * bytes, and encodedSize must match that byte for byte. decode collects scalars into nullable
 * variables and merges every map entry it meets. redact copies the settings without their unknown
 * fields.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter of [VendorSettings]; fields by tag: vendorName 1, gdprConsent 2,
 * additionalVendors 3 (map int32 to int32), ccpaOptOut 4, personalized 5, limited 6, sold 7.
 */
class VendorSettingsAdapter(fieldEncoding: FieldEncoding, type: KClass<VendorSettings>, syntax: Syntax) :
  ProtoAdapter<VendorSettings>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * One adapter instance serves all calls. Each map entry travels as its own tag-3 entry message
   * with key 1 and value 2.
   */
  private val additionalVendorsAdapter: ProtoAdapter<Map<Int, Int>> =
    ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, ProtoAdapter.INT32)

  /**
   * An empty map and null booleans each add 0 bytes.
   */
  override fun encodedSize(value: VendorSettings): Int =
    value.unknownFields.size +
    ProtoAdapter.STRING.encodedSizeWithTag(1, value.vendorName) +
    ProtoAdapter.BOOL.encodedSizeWithTag(2, value.gdprConsent) +
    additionalVendorsAdapter.encodedSizeWithTag(3, value.additionalVendors) +
    ProtoAdapter.BOOL.encodedSizeWithTag(4, value.ccpaOptOut) +
    ProtoAdapter.BOOL.encodedSizeWithTag(5, value.personalized) +
    ProtoAdapter.BOOL.encodedSizeWithTag(6, value.limited) +
    ProtoAdapter.BOOL.encodedSizeWithTag(7, value.sold)

  override fun encode(writer: ProtoWriter, value: VendorSettings) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vendorName)
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.gdprConsent)
    additionalVendorsAdapter.encodeWithTag(writer, 3, value.additionalVendors)
    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.ccpaOptOut)
    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.personalized)
    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.limited)
    ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.sold)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): VendorSettings {
    var vendorName: String? = null
    var gdprConsent: Boolean? = null
    // The map starts empty, never null, so a payload without tag 3 decodes to an empty map.
    val additionalVendors = mutableMapOf<Int, Int>()
    var ccpaOptOut: Boolean? = null
    var personalized: Boolean? = null
    var limited: Boolean? = null
    var sold: Boolean? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> vendorName = ProtoAdapter.STRING.decode(reader)
        2 -> gdprConsent = ProtoAdapter.BOOL.decode(reader)
        // Tag 3 appears once per entry, so entries are merged with putAll. When a key repeats, the
        // later value wins.
        3 -> additionalVendors.putAll(additionalVendorsAdapter.decode(reader))
        4 -> ccpaOptOut = ProtoAdapter.BOOL.decode(reader)
        5 -> personalized = ProtoAdapter.BOOL.decode(reader)
        6 -> limited = ProtoAdapter.BOOL.decode(reader)
        7 -> sold = ProtoAdapter.BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // No field is required, so any absent scalar stays null.
    return VendorSettings(vendorName, gdprConsent, additionalVendors, ccpaOptOut, personalized, limited, sold, unknownFields)
  }

  /**
   * copy keeps every field, including the map, and clears only the unknown bytes.
   */
  override fun redact(value: VendorSettings): VendorSettings = value.copy(unknownFields = ByteString.EMPTY)
}

/*
 * Converts a FlagsMessage, made of ten bools and two strings, to and from protobuf with Wire.
 * encodedSize, encode and decode must give each field the same tag; if one tag is changed in only
 * one method, decode fills the wrong field or keeps the value as unknown bytes. Every field is
 * optional, and a null field is neither counted nor written.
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
 * Wire adapter of [FlagsMessage]; fields by tag in declaration order, consentAds 1 to ccpaOptOut 12.
 */
internal class FlagsMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<FlagsMessage>, syntax: Syntax) :
  ProtoAdapter<FlagsMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * Every tag here is below 16, so each key is one byte. A set bool therefore costs 2 bytes, and a
   * string costs its key, a length varint and its UTF-8 bytes. With all ten bools set and both
   * strings null, the size is 20 plus unknownFields.size. A two-letter ASCII countryCode adds 4
   * more.
   */
  override fun encodedSize(value: FlagsMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.BOOL.encodedSizeWithTag(1, value.consentAds) +
    ProtoAdapter.BOOL.encodedSizeWithTag(2, value.consentAnalytics) +
    ProtoAdapter.BOOL.encodedSizeWithTag(3, value.consentPersonalization) +
    ProtoAdapter.BOOL.encodedSizeWithTag(4, value.consentLocation) +
    ProtoAdapter.BOOL.encodedSizeWithTag(5, value.consentMarketing) +
    ProtoAdapter.BOOL.encodedSizeWithTag(6, value.consentThirdParty) +
    ProtoAdapter.STRING.encodedSizeWithTag(7, value.countryCode) +
    ProtoAdapter.BOOL.encodedSizeWithTag(8, value.hasConsent) +
    ProtoAdapter.BOOL.encodedSizeWithTag(9, value.isChild) +
    ProtoAdapter.BOOL.encodedSizeWithTag(10, value.isTest) +
    ProtoAdapter.STRING.encodedSizeWithTag(11, value.version) +
    ProtoAdapter.BOOL.encodedSizeWithTag(12, value.ccpaOptOut)

  /**
   * Writes tags 1 to 12 in order, then the unknown bytes. A message with nothing set writes only
   * its unknown bytes.
   */
  override fun encode(writer: ProtoWriter, value: FlagsMessage) {
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.consentAds)
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.consentAnalytics)
    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.consentPersonalization)
    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.consentLocation)
    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.consentMarketing)
    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.consentThirdParty)
    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.countryCode)
    ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.hasConsent)
    ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.isChild)
    ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.isTest)
    ProtoAdapter.STRING.encodeWithTag(writer, 11, value.version)
    ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.ccpaOptOut)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Every local starts null, so a consent flag missing from the bytes comes out as null rather
   * than false, and absent stays distinct from refused.
   */
  override fun decode(reader: ProtoReader): FlagsMessage {
    var consentAds: Boolean? = null
    var consentAnalytics: Boolean? = null
    var consentPersonalization: Boolean? = null
    var consentLocation: Boolean? = null
    var consentMarketing: Boolean? = null
    var consentThirdParty: Boolean? = null
    var countryCode: String? = null
    var hasConsent: Boolean? = null
    var isChild: Boolean? = null
    var isTest: Boolean? = null
    var version: String? = null
    var ccpaOptOut: Boolean? = null
    // Any tag not listed below, such as 13 and above, goes through readUnknownField and ends up in
    // unknownFields. A repeated tag keeps the last value read.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> consentAds = ProtoAdapter.BOOL.decode(reader)
        2 -> consentAnalytics = ProtoAdapter.BOOL.decode(reader)
        3 -> consentPersonalization = ProtoAdapter.BOOL.decode(reader)
        4 -> consentLocation = ProtoAdapter.BOOL.decode(reader)
        5 -> consentMarketing = ProtoAdapter.BOOL.decode(reader)
        6 -> consentThirdParty = ProtoAdapter.BOOL.decode(reader)
        7 -> countryCode = ProtoAdapter.STRING.decode(reader)
        8 -> hasConsent = ProtoAdapter.BOOL.decode(reader)
        9 -> isChild = ProtoAdapter.BOOL.decode(reader)
        10 -> isTest = ProtoAdapter.BOOL.decode(reader)
        11 -> version = ProtoAdapter.STRING.decode(reader)
        12 -> ccpaOptOut = ProtoAdapter.BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // The arguments are positional and must follow FlagsMessage's constructor order. Swapping two
    // of the ten Boolean? arguments would still compile and would quietly exchange those flags.
    return FlagsMessage(consentAds, consentAnalytics, consentPersonalization, consentLocation, consentMarketing, consentThirdParty, countryCode, hasConsent, isChild, isTest, version, ccpaOptOut, unknownFields)
  }

  /**
   * Copies all twelve fields, countryCode and version included, and clears only the unknown bytes.
   */
  override fun redact(value: FlagsMessage): FlagsMessage = FlagsMessage(value.consentAds, value.consentAnalytics, value.consentPersonalization, value.consentLocation, value.consentMarketing, value.consentThirdParty, value.countryCode, value.hasConsent, value.isChild, value.isTest, value.version, value.ccpaOptOut, ByteString.EMPTY)
}

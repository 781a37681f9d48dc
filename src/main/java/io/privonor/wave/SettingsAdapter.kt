/*
 * Reads and writes SettingsMessage by tag. It holds twenty optional floats, one optional string
 * label and two optional booleans. Size, encode, decode and redact each list the fields in the
 * same tag order. Unread tags are kept as unknown fields and written back at the end.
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
 * Wire adapter of [SettingsMessage]; fields by tag: setting1 1, setting2 2, setting3 3, setting4 4, setting5 5, setting6 6, label 7, setting7 8, setting8 9, setting9 10, setting10 11, setting11 12, setting12 13, setting13 14, setting14 15, setting15 16, setting16 17, setting17 18, setting18 19, setting19 20, setting20 21, flag1 22, flag2 23.
 */
class SettingsAdapter(fieldEncoding: FieldEncoding, type: KClass<SettingsMessage>, syntax: Syntax) :
  ProtoAdapter<SettingsMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * Must match encode exactly, because a parent message uses this size as the length prefix. A
   * null field adds 0. A float at tags 1 to 15 costs 5 bytes (1-byte key plus fixed 4 bytes). From
   * tag 16 on, the key needs 2 bytes, so setting15 costs 6 bytes and flag1 costs 3.
   */
  override fun encodedSize(value: SettingsMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.setting1) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.setting2) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.setting3) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.setting4) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.setting5) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.setting6) +
    ProtoAdapter.STRING.encodedSizeWithTag(7, value.label) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.setting7) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.setting8) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(10, value.setting9) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.setting10) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.setting11) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(13, value.setting12) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(14, value.setting13) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(15, value.setting14) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(16, value.setting15) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(17, value.setting16) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(18, value.setting17) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(19, value.setting18) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(20, value.setting19) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(21, value.setting20) +
    ProtoAdapter.BOOL.encodedSizeWithTag(22, value.flag1) +
    ProtoAdapter.BOOL.encodedSizeWithTag(23, value.flag2)

  /**
   * Writes in ascending tag order. A null field writes nothing, so an all-null message encodes to
   * its unknown fields alone.
   */
  override fun encode(writer: ProtoWriter, value: SettingsMessage) {
    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.setting1)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.setting2)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.setting3)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.setting4)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.setting5)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.setting6)
    // label sits at tag 7 between the floats. From here on, each settingN uses tag N+1, as in
    // setting7 at tag 8.
    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.label)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.setting7)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.setting8)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 10, value.setting9)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.setting10)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 12, value.setting11)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 13, value.setting12)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 14, value.setting13)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 15, value.setting14)
    // setting15 is the first field whose tag, 16, needs a two-byte key.
    ProtoAdapter.FLOAT.encodeWithTag(writer, 16, value.setting15)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 17, value.setting16)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 18, value.setting17)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 19, value.setting18)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 20, value.setting19)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 21, value.setting20)
    // The two booleans take the last tags, 22 and 23, so the next free tag is 24.
    ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.flag1)
    ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.flag2)
    // Unknown fields go last, so tags this code does not read survive a decode and encode round
    // trip.
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Each local starts null, so a tag missing from the input leaves its field null. A repeated tag
   * keeps the last value read.
   */
  override fun decode(reader: ProtoReader): SettingsMessage {
    var setting1: Float? = null
    var setting2: Float? = null
    var setting3: Float? = null
    var setting4: Float? = null
    var setting5: Float? = null
    var setting6: Float? = null
    var label: String? = null
    var setting7: Float? = null
    var setting8: Float? = null
    var setting9: Float? = null
    var setting10: Float? = null
    var setting11: Float? = null
    var setting12: Float? = null
    var setting13: Float? = null
    var setting14: Float? = null
    var setting15: Float? = null
    var setting16: Float? = null
    var setting17: Float? = null
    var setting18: Float? = null
    var setting19: Float? = null
    var setting20: Float? = null
    var flag1: Boolean? = null
    var flag2: Boolean? = null
    // forEachTag returns the bytes of every tag passed to readUnknownField, which becomes the
    // message's unknown fields.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> setting1 = ProtoAdapter.FLOAT.decode(reader)
        2 -> setting2 = ProtoAdapter.FLOAT.decode(reader)
        3 -> setting3 = ProtoAdapter.FLOAT.decode(reader)
        4 -> setting4 = ProtoAdapter.FLOAT.decode(reader)
        5 -> setting5 = ProtoAdapter.FLOAT.decode(reader)
        6 -> setting6 = ProtoAdapter.FLOAT.decode(reader)
        // Tag 7 is decoded as a string, not a float. Keeping this branch in line with encode
        // preserves the one-tag offset of the later settings.
        7 -> label = ProtoAdapter.STRING.decode(reader)
        // Tag 8 fills setting7, the first field past the label's offset.
        8 -> setting7 = ProtoAdapter.FLOAT.decode(reader)
        9 -> setting8 = ProtoAdapter.FLOAT.decode(reader)
        10 -> setting9 = ProtoAdapter.FLOAT.decode(reader)
        11 -> setting10 = ProtoAdapter.FLOAT.decode(reader)
        12 -> setting11 = ProtoAdapter.FLOAT.decode(reader)
        13 -> setting12 = ProtoAdapter.FLOAT.decode(reader)
        14 -> setting13 = ProtoAdapter.FLOAT.decode(reader)
        15 -> setting14 = ProtoAdapter.FLOAT.decode(reader)
        16 -> setting15 = ProtoAdapter.FLOAT.decode(reader)
        17 -> setting16 = ProtoAdapter.FLOAT.decode(reader)
        18 -> setting17 = ProtoAdapter.FLOAT.decode(reader)
        19 -> setting18 = ProtoAdapter.FLOAT.decode(reader)
        20 -> setting19 = ProtoAdapter.FLOAT.decode(reader)
        21 -> setting20 = ProtoAdapter.FLOAT.decode(reader)
        // Tags 22 and 23 are booleans. Any tag above 23 falls to the else branch.
        22 -> flag1 = ProtoAdapter.BOOL.decode(reader)
        23 -> flag2 = ProtoAdapter.BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // The arguments are positional, and twenty of them share the Float type. Swapping two would
    // still compile but would put values in the wrong fields, so this order must follow
    // SettingsMessage's constructor, with label seventh.
    return SettingsMessage(
      setting1,
      setting2,
      setting3,
      setting4,
      setting5,
      setting6,
      label,
      setting7,
      setting8,
      setting9,
      setting10,
      setting11,
      setting12,
      setting13,
      setting14,
      setting15,
      setting16,
      setting17,
      setting18,
      setting19,
      setting20,
      flag1,
      flag2,
      unknownFields
    )
  }

  /**
   * Redaction copies every named field unchanged, label included, and drops only the unknown
   * fields.
   */
  override fun redact(value: SettingsMessage): SettingsMessage = SettingsMessage(
    value.setting1,
    value.setting2,
    value.setting3,
    value.setting4,
    value.setting5,
    value.setting6,
    value.label,
    value.setting7,
    value.setting8,
    value.setting9,
    value.setting10,
    value.setting11,
    value.setting12,
    value.setting13,
    value.setting14,
    value.setting15,
    value.setting16,
    value.setting17,
    value.setting18,
    value.setting19,
    value.setting20,
    value.flag1,
    value.flag2,
    ByteString.EMPTY
  )
}

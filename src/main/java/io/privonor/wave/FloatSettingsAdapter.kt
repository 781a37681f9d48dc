/*
 * Moves a FloatSettingsMessage2 between its Kotlin form and protobuf bytes with Wire: one INT32 at
 * tag 1 and sixty-four FLOAT fields at tags 2 to 65. encodedSize, encode, decode and redact each
 * list the fields in the same tag order and must be changed together. A field added to one method
 * and not the others either spoils the length prefix of the nested message or is lost on decode or
 * redact. Any field may be null, and a null field takes no bytes.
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
 * Wire adapter of [FloatSettingsMessage2]; fields by tag: intSetting 1, paramB 2, paramC 3, paramD 4, paramE 5, paramF 6, paramG 7, paramH 8, paramI 9, paramJ 10, paramK 11, paramL 12, paramM 13, paramN 14, paramO 15, paramP 16, paramQ 17, paramR 18, paramS 19, paramT 20, paramU 21, paramV 22, paramW 23, paramX 24, paramY 25, paramZ 26, extraA 27, extraB 28, extraC 29, extraD 30, extraE 31, extraF 32, extraG 33, extraH 34, extraI 35, extraJ 36, extraK 37, extraL 38, extraM 39, extraN 40, extraO 41, extraP 42, extraQ 43, extraR 44, extraS 45, extraT 46, extraU 47, extraV 48, extraW 49, extraX 50, extraY 51, extraZ 52, tailA0 53, tailB0 54, tailC0 55, tailD0 56, tailE0 57, tailF0 58, tailG0 59, tailH0 60, tailI0 61, tailJ0 62, tailK0 63, tailL0 64, tailM0 65.
 */
internal class FloatSettingsAdapter(fieldEncoding: FieldEncoding, type: KClass<FloatSettingsMessage2>, syntax: Syntax) :
  ProtoAdapter<FloatSettingsMessage2>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * A set FLOAT costs its key plus 4 fixed bytes: 5 for tags 2 to 15, whose key fits in one byte,
   * and 6 for tags 16 to 65, whose key takes two. With all 64 floats set that is 14*5 + 50*6 = 370
   * bytes. A set intSetting adds 2 to 11 more, and the unknown bytes come on top.
   */
  override fun encodedSize(value: FloatSettingsMessage2): Int =
    value.unknownFields.size +
    ProtoAdapter.INT32.encodedSizeWithTag(1, value.intSetting) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.paramB) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.paramC) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.paramD) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.paramE) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.paramF) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.paramG) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.paramH) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.paramI) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(10, value.paramJ) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.paramK) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.paramL) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(13, value.paramM) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(14, value.paramN) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(15, value.paramO) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(16, value.paramP) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(17, value.paramQ) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(18, value.paramR) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(19, value.paramS) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(20, value.paramT) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(21, value.paramU) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(22, value.paramV) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(23, value.paramW) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(24, value.paramX) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(25, value.paramY) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(26, value.paramZ) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(27, value.extraA) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(28, value.extraB) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(29, value.extraC) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(30, value.extraD) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(31, value.extraE) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(32, value.extraF) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(33, value.extraG) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(34, value.extraH) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(35, value.extraI) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(36, value.extraJ) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(37, value.extraK) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(38, value.extraL) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(39, value.extraM) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(40, value.extraN) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(41, value.extraO) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(42, value.extraP) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(43, value.extraQ) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(44, value.extraR) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(45, value.extraS) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(46, value.extraT) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(47, value.extraU) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(48, value.extraV) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(49, value.extraW) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(50, value.extraX) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(51, value.extraY) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(52, value.extraZ) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(53, value.tailA0) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(54, value.tailB0) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(55, value.tailC0) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(56, value.tailD0) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(57, value.tailE0) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(58, value.tailF0) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(59, value.tailG0) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(60, value.tailH0) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(61, value.tailI0) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(62, value.tailJ0) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(63, value.tailK0) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(64, value.tailL0) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(65, value.tailM0)

  /**
   * Writes straight into writer with no length prefix of its own. When this message sits inside
   * another, the outer encodeWithTag writes the prefix from encodedSize before calling this, so
   * the two must agree byte for byte.
   */
  override fun encode(writer: ProtoWriter, value: FloatSettingsMessage2) {
    // intSetting is a varint: 0 to 127 take one byte after the key, while a negative value is
    // sign-extended to ten bytes, so -1 writes 11 bytes in all.
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.intSetting)
    // Each float is written as its 4 raw bytes in little-endian order, so NaN and the infinities
    // are written like any other value.
    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.paramB)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.paramC)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.paramD)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.paramE)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.paramF)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.paramG)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.paramH)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.paramI)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 10, value.paramJ)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.paramK)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 12, value.paramL)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 13, value.paramM)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 14, value.paramN)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 15, value.paramO)
    // From tag 16 on, the key (tag << 3 | 5) exceeds 127 and takes two varint bytes. This is the
    // step encodedSize counts as 6 bytes per field.
    ProtoAdapter.FLOAT.encodeWithTag(writer, 16, value.paramP)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 17, value.paramQ)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 18, value.paramR)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 19, value.paramS)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 20, value.paramT)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 21, value.paramU)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 22, value.paramV)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 23, value.paramW)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 24, value.paramX)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 25, value.paramY)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 26, value.paramZ)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 27, value.extraA)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 28, value.extraB)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 29, value.extraC)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 30, value.extraD)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 31, value.extraE)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 32, value.extraF)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 33, value.extraG)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 34, value.extraH)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 35, value.extraI)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 36, value.extraJ)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 37, value.extraK)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 38, value.extraL)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 39, value.extraM)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 40, value.extraN)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 41, value.extraO)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 42, value.extraP)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 43, value.extraQ)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 44, value.extraR)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 45, value.extraS)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 46, value.extraT)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 47, value.extraU)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 48, value.extraV)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 49, value.extraW)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 50, value.extraX)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 51, value.extraY)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 52, value.extraZ)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 53, value.tailA0)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 54, value.tailB0)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 55, value.tailC0)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 56, value.tailD0)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 57, value.tailE0)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 58, value.tailF0)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 59, value.tailG0)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 60, value.tailH0)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 61, value.tailI0)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 62, value.tailJ0)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 63, value.tailK0)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 64, value.tailL0)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 65, value.tailM0)
    // The unknown bytes come after tag 65, so fields this adapter does not list come back after
    // the known ones when the message is written again.
    writer.writeBytes(value.unknownFields)
  }

  /**
   * All 65 locals start null, so a field whose tag never arrives stays null instead of becoming 0.
   * The order of the locals does not affect decoding, which goes by tag, but it matches the
   * constructor order used below.
   */
  override fun decode(reader: ProtoReader): FloatSettingsMessage2 {
    var intSetting: Int? = null
    var paramB: Float? = null
    var paramC: Float? = null
    var paramD: Float? = null
    var paramE: Float? = null
    var paramF: Float? = null
    var paramG: Float? = null
    var paramH: Float? = null
    var paramI: Float? = null
    var paramJ: Float? = null
    var paramK: Float? = null
    var paramL: Float? = null
    var paramM: Float? = null
    var paramN: Float? = null
    var paramO: Float? = null
    var paramP: Float? = null
    var paramQ: Float? = null
    var paramR: Float? = null
    var paramS: Float? = null
    var paramT: Float? = null
    var paramU: Float? = null
    var paramV: Float? = null
    var paramW: Float? = null
    var paramX: Float? = null
    var paramY: Float? = null
    var paramZ: Float? = null
    var extraA: Float? = null
    var extraB: Float? = null
    var extraC: Float? = null
    var extraD: Float? = null
    var extraE: Float? = null
    var extraF: Float? = null
    var extraG: Float? = null
    var extraH: Float? = null
    var extraI: Float? = null
    var extraJ: Float? = null
    var extraK: Float? = null
    var extraL: Float? = null
    var extraM: Float? = null
    var extraN: Float? = null
    var extraO: Float? = null
    var extraP: Float? = null
    var extraQ: Float? = null
    var extraR: Float? = null
    var extraS: Float? = null
    var extraT: Float? = null
    var extraU: Float? = null
    var extraV: Float? = null
    var extraW: Float? = null
    var extraX: Float? = null
    var extraY: Float? = null
    var extraZ: Float? = null
    var tailA0: Float? = null
    var tailB0: Float? = null
    var tailC0: Float? = null
    var tailD0: Float? = null
    var tailE0: Float? = null
    var tailF0: Float? = null
    var tailG0: Float? = null
    var tailH0: Float? = null
    var tailI0: Float? = null
    var tailJ0: Float? = null
    var tailK0: Float? = null
    var tailL0: Float? = null
    var tailM0: Float? = null
    // forEachTag hands each tag to the when below until the message ends. Any tag outside 1 to 65
    // goes to readUnknownField and is collected into the returned bytes.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // A tag seen twice overwrites the first value, so the last one in the bytes wins. A
        // negative intSetting written as ten bytes reads back as the same Int.
        1 -> intSetting = ProtoAdapter.INT32.decode(reader)
        // Reading a FLOAT expects the fixed-32 wire type, and Wire's reader throws a
        // ProtocolException when the tag arrives with a different wire type.
        2 -> paramB = ProtoAdapter.FLOAT.decode(reader)
        3 -> paramC = ProtoAdapter.FLOAT.decode(reader)
        4 -> paramD = ProtoAdapter.FLOAT.decode(reader)
        5 -> paramE = ProtoAdapter.FLOAT.decode(reader)
        6 -> paramF = ProtoAdapter.FLOAT.decode(reader)
        7 -> paramG = ProtoAdapter.FLOAT.decode(reader)
        8 -> paramH = ProtoAdapter.FLOAT.decode(reader)
        9 -> paramI = ProtoAdapter.FLOAT.decode(reader)
        10 -> paramJ = ProtoAdapter.FLOAT.decode(reader)
        11 -> paramK = ProtoAdapter.FLOAT.decode(reader)
        12 -> paramL = ProtoAdapter.FLOAT.decode(reader)
        13 -> paramM = ProtoAdapter.FLOAT.decode(reader)
        14 -> paramN = ProtoAdapter.FLOAT.decode(reader)
        15 -> paramO = ProtoAdapter.FLOAT.decode(reader)
        16 -> paramP = ProtoAdapter.FLOAT.decode(reader)
        17 -> paramQ = ProtoAdapter.FLOAT.decode(reader)
        18 -> paramR = ProtoAdapter.FLOAT.decode(reader)
        19 -> paramS = ProtoAdapter.FLOAT.decode(reader)
        20 -> paramT = ProtoAdapter.FLOAT.decode(reader)
        21 -> paramU = ProtoAdapter.FLOAT.decode(reader)
        22 -> paramV = ProtoAdapter.FLOAT.decode(reader)
        23 -> paramW = ProtoAdapter.FLOAT.decode(reader)
        24 -> paramX = ProtoAdapter.FLOAT.decode(reader)
        25 -> paramY = ProtoAdapter.FLOAT.decode(reader)
        26 -> paramZ = ProtoAdapter.FLOAT.decode(reader)
        27 -> extraA = ProtoAdapter.FLOAT.decode(reader)
        28 -> extraB = ProtoAdapter.FLOAT.decode(reader)
        29 -> extraC = ProtoAdapter.FLOAT.decode(reader)
        30 -> extraD = ProtoAdapter.FLOAT.decode(reader)
        31 -> extraE = ProtoAdapter.FLOAT.decode(reader)
        32 -> extraF = ProtoAdapter.FLOAT.decode(reader)
        33 -> extraG = ProtoAdapter.FLOAT.decode(reader)
        34 -> extraH = ProtoAdapter.FLOAT.decode(reader)
        35 -> extraI = ProtoAdapter.FLOAT.decode(reader)
        36 -> extraJ = ProtoAdapter.FLOAT.decode(reader)
        37 -> extraK = ProtoAdapter.FLOAT.decode(reader)
        38 -> extraL = ProtoAdapter.FLOAT.decode(reader)
        39 -> extraM = ProtoAdapter.FLOAT.decode(reader)
        40 -> extraN = ProtoAdapter.FLOAT.decode(reader)
        41 -> extraO = ProtoAdapter.FLOAT.decode(reader)
        42 -> extraP = ProtoAdapter.FLOAT.decode(reader)
        43 -> extraQ = ProtoAdapter.FLOAT.decode(reader)
        44 -> extraR = ProtoAdapter.FLOAT.decode(reader)
        45 -> extraS = ProtoAdapter.FLOAT.decode(reader)
        46 -> extraT = ProtoAdapter.FLOAT.decode(reader)
        47 -> extraU = ProtoAdapter.FLOAT.decode(reader)
        48 -> extraV = ProtoAdapter.FLOAT.decode(reader)
        49 -> extraW = ProtoAdapter.FLOAT.decode(reader)
        50 -> extraX = ProtoAdapter.FLOAT.decode(reader)
        51 -> extraY = ProtoAdapter.FLOAT.decode(reader)
        52 -> extraZ = ProtoAdapter.FLOAT.decode(reader)
        53 -> tailA0 = ProtoAdapter.FLOAT.decode(reader)
        54 -> tailB0 = ProtoAdapter.FLOAT.decode(reader)
        55 -> tailC0 = ProtoAdapter.FLOAT.decode(reader)
        56 -> tailD0 = ProtoAdapter.FLOAT.decode(reader)
        57 -> tailE0 = ProtoAdapter.FLOAT.decode(reader)
        58 -> tailF0 = ProtoAdapter.FLOAT.decode(reader)
        59 -> tailG0 = ProtoAdapter.FLOAT.decode(reader)
        60 -> tailH0 = ProtoAdapter.FLOAT.decode(reader)
        61 -> tailI0 = ProtoAdapter.FLOAT.decode(reader)
        62 -> tailJ0 = ProtoAdapter.FLOAT.decode(reader)
        63 -> tailK0 = ProtoAdapter.FLOAT.decode(reader)
        64 -> tailL0 = ProtoAdapter.FLOAT.decode(reader)
        65 -> tailM0 = ProtoAdapter.FLOAT.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // The arguments are positional and must follow FloatSettingsMessage2's constructor order.
    // Sixty-four of them are Float?, so swapping two would still compile and would quietly
    // exchange their values.
    return FloatSettingsMessage2(
      intSetting,
      paramB,
      paramC,
      paramD,
      paramE,
      paramF,
      paramG,
      paramH,
      paramI,
      paramJ,
      paramK,
      paramL,
      paramM,
      paramN,
      paramO,
      paramP,
      paramQ,
      paramR,
      paramS,
      paramT,
      paramU,
      paramV,
      paramW,
      paramX,
      paramY,
      paramZ,
      extraA,
      extraB,
      extraC,
      extraD,
      extraE,
      extraF,
      extraG,
      extraH,
      extraI,
      extraJ,
      extraK,
      extraL,
      extraM,
      extraN,
      extraO,
      extraP,
      extraQ,
      extraR,
      extraS,
      extraT,
      extraU,
      extraV,
      extraW,
      extraX,
      extraY,
      extraZ,
      tailA0,
      tailB0,
      tailC0,
      tailD0,
      tailE0,
      tailF0,
      tailG0,
      tailH0,
      tailI0,
      tailJ0,
      tailK0,
      tailL0,
      tailM0,
      unknownFields
    )
  }

  /**
   * Copies every field from intSetting to tailM0 and clears only the unknown bytes, so a redacted
   * message encodes to its known fields alone.
   */
  override fun redact(value: FloatSettingsMessage2): FloatSettingsMessage2 = FloatSettingsMessage2(
    value.intSetting,
    value.paramB,
    value.paramC,
    value.paramD,
    value.paramE,
    value.paramF,
    value.paramG,
    value.paramH,
    value.paramI,
    value.paramJ,
    value.paramK,
    value.paramL,
    value.paramM,
    value.paramN,
    value.paramO,
    value.paramP,
    value.paramQ,
    value.paramR,
    value.paramS,
    value.paramT,
    value.paramU,
    value.paramV,
    value.paramW,
    value.paramX,
    value.paramY,
    value.paramZ,
    value.extraA,
    value.extraB,
    value.extraC,
    value.extraD,
    value.extraE,
    value.extraF,
    value.extraG,
    value.extraH,
    value.extraI,
    value.extraJ,
    value.extraK,
    value.extraL,
    value.extraM,
    value.extraN,
    value.extraO,
    value.extraP,
    value.extraQ,
    value.extraR,
    value.extraS,
    value.extraT,
    value.extraU,
    value.extraV,
    value.extraW,
    value.extraX,
    value.extraY,
    value.extraZ,
    value.tailA0,
    value.tailB0,
    value.tailC0,
    value.tailD0,
    value.tailE0,
    value.tailF0,
    value.tailG0,
    value.tailH0,
    value.tailI0,
    value.tailJ0,
    value.tailK0,
    value.tailL0,
    value.tailM0,
    ByteString.EMPTY
  )
}

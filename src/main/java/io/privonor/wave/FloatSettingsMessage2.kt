/*
 * Holds one immutable protobuf message of an optional Int and 64 optional Floats, encoded through
 * the companion ADAPTER, which the superclass also receives. Callers build it with the short
 * constructor, which supplies empty unknownFields, or with the primary one to keep bytes already
 * read from the wire. Equality and hashing cover unknownFields plus every declared field. The hash
 * is cached in the inherited hashCode field after the first computation. There is no builder, so
 * new values must come from a constructor.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

internal class FloatSettingsMessage2(
  @JvmField
  val intSetting: Int?,
  @JvmField
  val paramB: Float?,
  @JvmField
  val paramC: Float?,
  @JvmField
  val paramD: Float?,
  @JvmField
  val paramE: Float?,
  @JvmField
  val paramF: Float?,
  @JvmField
  val paramG: Float?,
  @JvmField
  val paramH: Float?,
  @JvmField
  val paramI: Float?,
  @JvmField
  val paramJ: Float?,
  @JvmField
  val paramK: Float?,
  @JvmField
  val paramL: Float?,
  @JvmField
  val paramM: Float?,
  @JvmField
  val paramN: Float?,
  @JvmField
  val paramO: Float?,
  @JvmField
  val paramP: Float?,
  @JvmField
  val paramQ: Float?,
  @JvmField
  val paramR: Float?,
  @JvmField
  val paramS: Float?,
  @JvmField
  val paramT: Float?,
  @JvmField
  val paramU: Float?,
  @JvmField
  val paramV: Float?,
  @JvmField
  val paramW: Float?,
  @JvmField
  val paramX: Float?,
  @JvmField
  val paramY: Float?,
  @JvmField
  val paramZ: Float?,
  @JvmField
  val extraA: Float?,
  @JvmField
  val extraB: Float?,
  @JvmField
  val extraC: Float?,
  @JvmField
  val extraD: Float?,
  @JvmField
  val extraE: Float?,
  @JvmField
  val extraF: Float?,
  @JvmField
  val extraG: Float?,
  @JvmField
  val extraH: Float?,
  @JvmField
  val extraI: Float?,
  @JvmField
  val extraJ: Float?,
  @JvmField
  val extraK: Float?,
  @JvmField
  val extraL: Float?,
  @JvmField
  val extraM: Float?,
  @JvmField
  val extraN: Float?,
  @JvmField
  val extraO: Float?,
  @JvmField
  val extraP: Float?,
  @JvmField
  val extraQ: Float?,
  @JvmField
  val extraR: Float?,
  @JvmField
  val extraS: Float?,
  @JvmField
  val extraT: Float?,
  @JvmField
  val extraU: Float?,
  @JvmField
  val extraV: Float?,
  @JvmField
  val extraW: Float?,
  @JvmField
  val extraX: Float?,
  @JvmField
  val extraY: Float?,
  @JvmField
  val extraZ: Float?,
  @JvmField
  val tailA0: Float?,
  @JvmField
  val tailB0: Float?,
  @JvmField
  val tailC0: Float?,
  @JvmField
  val tailD0: Float?,
  @JvmField
  val tailE0: Float?,
  @JvmField
  val tailF0: Float?,
  @JvmField
  val tailG0: Float?,
  @JvmField
  val tailH0: Float?,
  @JvmField
  val tailI0: Float?,
  @JvmField
  val tailJ0: Float?,
  @JvmField
  val tailK0: Float?,
  @JvmField
  val tailL0: Float?,
  @JvmField
  val tailM0: Float?,
  unknownFields: ByteString
) : Message<FloatSettingsMessage2, Nothing>(ADAPTER, unknownFields) {
  // This constructor is for messages built in code. It forwards all 65 values in the same order
  // and fixes unknownFields to ByteString.EMPTY, so such a message equals a decoded one only if
  // the decoded one also had no unknown bytes.
  constructor(
    intSetting: Int?,
    paramB: Float?,
    paramC: Float?,
    paramD: Float?,
    paramE: Float?,
    paramF: Float?,
    paramG: Float?,
    paramH: Float?,
    paramI: Float?,
    paramJ: Float?,
    paramK: Float?,
    paramL: Float?,
    paramM: Float?,
    paramN: Float?,
    paramO: Float?,
    paramP: Float?,
    paramQ: Float?,
    paramR: Float?,
    paramS: Float?,
    paramT: Float?,
    paramU: Float?,
    paramV: Float?,
    paramW: Float?,
    paramX: Float?,
    paramY: Float?,
    paramZ: Float?,
    extraA: Float?,
    extraB: Float?,
    extraC: Float?,
    extraD: Float?,
    extraE: Float?,
    extraF: Float?,
    extraG: Float?,
    extraH: Float?,
    extraI: Float?,
    extraJ: Float?,
    extraK: Float?,
    extraL: Float?,
    extraM: Float?,
    extraN: Float?,
    extraO: Float?,
    extraP: Float?,
    extraQ: Float?,
    extraR: Float?,
    extraS: Float?,
    extraT: Float?,
    extraU: Float?,
    extraV: Float?,
    extraW: Float?,
    extraX: Float?,
    extraY: Float?,
    extraZ: Float?,
    tailA0: Float?,
    tailB0: Float?,
    tailC0: Float?,
    tailD0: Float?,
    tailE0: Float?,
    tailF0: Float?,
    tailG0: Float?,
    tailH0: Float?,
    tailI0: Float?,
    tailJ0: Float?,
    tailK0: Float?,
    tailL0: Float?,
    tailM0: Float?,
  ) : this(
      intSetting, paramB, paramC, paramD, paramE, paramF, paramG, paramH, paramI,
      paramJ, paramK, paramL, paramM, paramN, paramO, paramP, paramQ, paramR,
      paramS, paramT, paramU, paramV, paramW, paramX, paramY, paramZ,
      extraA, extraB, extraC, extraD, extraE, extraF, extraG, extraH, extraI,
      extraJ, extraK, extraL, extraM, extraN, extraO, extraP, extraQ, extraR,
      extraS, extraT, extraU, extraV, extraW, extraX, extraY, extraZ,
      tailA0, tailB0, tailC0, tailD0, tailE0, tailF0, tailG0, tailH0, tailI0,
      tailJ0, tailK0, tailL0, tailM0, ByteString.EMPTY
  )

  // The builder type parameter is Nothing, so no builder can exist, and this override throws
  // AssertionError on every call.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Identity returns true at once and any other type returns false; otherwise unknownFields and
  // then the 65 declared fields are compared.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FloatSettingsMessage2) return false
    // A mismatch here ends the check before any field is compared. Two messages with identical
    // fields but different unknown bytes are therefore unequal.
    if (unknownFields != other.unknownFields) return false
    // Two nulls count as equal, while null against any set value, including 0f, does not.
    return intSetting == other.intSetting &&
        paramB == other.paramB && paramC == other.paramC &&
        paramD == other.paramD && paramE == other.paramE &&
        paramF == other.paramF && paramG == other.paramG &&
        paramH == other.paramH && paramI == other.paramI &&
        paramJ == other.paramJ && paramK == other.paramK &&
        paramL == other.paramL && paramM == other.paramM &&
        paramN == other.paramN && paramO == other.paramO &&
        paramP == other.paramP && paramQ == other.paramQ &&
        paramR == other.paramR && paramS == other.paramS &&
        paramT == other.paramT && paramU == other.paramU &&
        paramV == other.paramV && paramW == other.paramW &&
        paramX == other.paramX && paramY == other.paramY &&
        paramZ == other.paramZ &&
        extraA == other.extraA && extraB == other.extraB &&
        extraC == other.extraC && extraD == other.extraD &&
        extraE == other.extraE && extraF == other.extraF &&
        extraG == other.extraG && extraH == other.extraH &&
        extraI == other.extraI && extraJ == other.extraJ &&
        extraK == other.extraK && extraL == other.extraL &&
        extraM == other.extraM && extraN == other.extraN &&
        extraO == other.extraO && extraP == other.extraP &&
        extraQ == other.extraQ && extraR == other.extraR &&
        extraS == other.extraS && extraT == other.extraT &&
        extraU == other.extraU && extraV == other.extraV &&
        extraW == other.extraW && extraX == other.extraX &&
        extraY == other.extraY && extraZ == other.extraZ &&
        tailA0 == other.tailA0 && tailB0 == other.tailB0 &&
        tailC0 == other.tailC0 && tailD0 == other.tailD0 &&
        tailE0 == other.tailE0 && tailF0 == other.tailF0 &&
        tailG0 == other.tailG0 && tailH0 == other.tailH0 &&
        tailI0 == other.tailI0 && tailJ0 == other.tailJ0 &&
        tailK0 == other.tailK0 && tailL0 == other.tailL0 &&
        tailM0 == other.tailM0
  }

  // Folds unknownFields and all 65 fields into one value with the multiply-by-37 pattern in
  // declaration order, so reordering fields changes the result.
  override fun hashCode(): Int {
    // The inherited hashCode field acts as a cache, with 0 meaning not yet computed. A message
    // whose hash really comes out as 0 is recomputed on every call, which gives the same answer,
    // only more slowly.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Example: if unknownFields hashes to u and intSetting is 5, result becomes u*37 + 5, because
    // an Int hashes to itself. A null field adds 0 and only scales the running value. Int overflow
    // wraps silently.
    result = result * 37 + (intSetting?.hashCode() ?: 0)
    // A Float hashes by its bit pattern, so 0f adds 0 just as null does. The two collide here but
    // are still told apart by equals.
    result = result * 37 + (paramB?.hashCode() ?: 0)
    result = result * 37 + (paramC?.hashCode() ?: 0)
    result = result * 37 + (paramD?.hashCode() ?: 0)
    result = result * 37 + (paramE?.hashCode() ?: 0)
    result = result * 37 + (paramF?.hashCode() ?: 0)
    result = result * 37 + (paramG?.hashCode() ?: 0)
    result = result * 37 + (paramH?.hashCode() ?: 0)
    result = result * 37 + (paramI?.hashCode() ?: 0)
    result = result * 37 + (paramJ?.hashCode() ?: 0)
    result = result * 37 + (paramK?.hashCode() ?: 0)
    result = result * 37 + (paramL?.hashCode() ?: 0)
    result = result * 37 + (paramM?.hashCode() ?: 0)
    result = result * 37 + (paramN?.hashCode() ?: 0)
    result = result * 37 + (paramO?.hashCode() ?: 0)
    result = result * 37 + (paramP?.hashCode() ?: 0)
    result = result * 37 + (paramQ?.hashCode() ?: 0)
    result = result * 37 + (paramR?.hashCode() ?: 0)
    result = result * 37 + (paramS?.hashCode() ?: 0)
    result = result * 37 + (paramT?.hashCode() ?: 0)
    result = result * 37 + (paramU?.hashCode() ?: 0)
    result = result * 37 + (paramV?.hashCode() ?: 0)
    result = result * 37 + (paramW?.hashCode() ?: 0)
    result = result * 37 + (paramX?.hashCode() ?: 0)
    result = result * 37 + (paramY?.hashCode() ?: 0)
    result = result * 37 + (paramZ?.hashCode() ?: 0)
    result = result * 37 + (extraA?.hashCode() ?: 0)
    result = result * 37 + (extraB?.hashCode() ?: 0)
    result = result * 37 + (extraC?.hashCode() ?: 0)
    result = result * 37 + (extraD?.hashCode() ?: 0)
    result = result * 37 + (extraE?.hashCode() ?: 0)
    result = result * 37 + (extraF?.hashCode() ?: 0)
    result = result * 37 + (extraG?.hashCode() ?: 0)
    result = result * 37 + (extraH?.hashCode() ?: 0)
    result = result * 37 + (extraI?.hashCode() ?: 0)
    result = result * 37 + (extraJ?.hashCode() ?: 0)
    result = result * 37 + (extraK?.hashCode() ?: 0)
    result = result * 37 + (extraL?.hashCode() ?: 0)
    result = result * 37 + (extraM?.hashCode() ?: 0)
    result = result * 37 + (extraN?.hashCode() ?: 0)
    result = result * 37 + (extraO?.hashCode() ?: 0)
    result = result * 37 + (extraP?.hashCode() ?: 0)
    result = result * 37 + (extraQ?.hashCode() ?: 0)
    result = result * 37 + (extraR?.hashCode() ?: 0)
    result = result * 37 + (extraS?.hashCode() ?: 0)
    result = result * 37 + (extraT?.hashCode() ?: 0)
    result = result * 37 + (extraU?.hashCode() ?: 0)
    result = result * 37 + (extraV?.hashCode() ?: 0)
    result = result * 37 + (extraW?.hashCode() ?: 0)
    result = result * 37 + (extraX?.hashCode() ?: 0)
    result = result * 37 + (extraY?.hashCode() ?: 0)
    result = result * 37 + (extraZ?.hashCode() ?: 0)
    result = result * 37 + (tailA0?.hashCode() ?: 0)
    result = result * 37 + (tailB0?.hashCode() ?: 0)
    result = result * 37 + (tailC0?.hashCode() ?: 0)
    result = result * 37 + (tailD0?.hashCode() ?: 0)
    result = result * 37 + (tailE0?.hashCode() ?: 0)
    result = result * 37 + (tailF0?.hashCode() ?: 0)
    result = result * 37 + (tailG0?.hashCode() ?: 0)
    result = result * 37 + (tailH0?.hashCode() ?: 0)
    result = result * 37 + (tailI0?.hashCode() ?: 0)
    result = result * 37 + (tailJ0?.hashCode() ?: 0)
    result = result * 37 + (tailK0?.hashCode() ?: 0)
    result = result * 37 + (tailL0?.hashCode() ?: 0)
    result = result * 37 + (tailM0?.hashCode() ?: 0)
    // The value is stored only after the full fold and is deterministic, so two callers racing
    // here just compute the same number.
    hashCode = result
    return result
  }

  // This toString prints no field names. It encodes the whole message with ADAPTER and returns the
  // bytes as Base64, so each call pays for a full encode and the output is the wire form.
  override fun toString(): String = ADAPTER.encodeByteString(this).base64()

  companion object {
    // The single adapter is passed to every instance's superclass and used by toString. It is
    // configured for length-delimited encoding of this class under proto2 rules.
    @JvmField
    val ADAPTER: ProtoAdapter<FloatSettingsMessage2> = FloatSettingsAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        FloatSettingsMessage2::class,
        Syntax.PROTO_2,
    )
  }
}

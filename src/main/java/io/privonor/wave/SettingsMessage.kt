/*
 * Immutable Wire protobuf message holding twenty optional floats, an optional label and two
 * optional flags, plus unknown fields. ADAPTER serializes it, and equals and hashCode go through
 * every field in declared order.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax

import okio.ByteString

/**
 * Unlike the other messages here, unknownFields defaults to ByteString.EMPTY, so callers may leave
 * it out. All other fields are nullable, and null means the field is absent.
 */
class SettingsMessage(
  @JvmField
  val setting1: Float?,
  @JvmField
  val setting2: Float?,
  @JvmField
  val setting3: Float?,
  @JvmField
  val setting4: Float?,
  @JvmField
  val setting5: Float?,
  @JvmField
  val setting6: Float?,
  @JvmField
  val label: String?,
  @JvmField
  val setting7: Float?,
  @JvmField
  val setting8: Float?,
  @JvmField
  val setting9: Float?,
  @JvmField
  val setting10: Float?,
  @JvmField
  val setting11: Float?,
  @JvmField
  val setting12: Float?,
  @JvmField
  val setting13: Float?,
  @JvmField
  val setting14: Float?,
  @JvmField
  val setting15: Float?,
  @JvmField
  val setting16: Float?,
  @JvmField
  val setting17: Float?,
  @JvmField
  val setting18: Float?,
  @JvmField
  val setting19: Float?,
  @JvmField
  val setting20: Float?,
  @JvmField
  val flag1: Boolean?,
  @JvmField
  val flag2: Boolean?,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SettingsMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported; newBuilder always throws AssertionError, so build instances with
   * the constructor and named arguments.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    // The identity check comes first. Because these are Float? values, != follows IEEE rules, so a
    // NaN setting makes two separately built copies unequal while an instance still equals itself.
    if (other === this) return true
    if (other !is SettingsMessage) return false
    // Unknown fields take part in equality, so two messages with equal known fields but different
    // leftover bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (setting1 != other.setting1) return false
    if (setting2 != other.setting2) return false
    if (setting3 != other.setting3) return false
    if (setting4 != other.setting4) return false
    if (setting5 != other.setting5) return false
    if (setting6 != other.setting6) return false
    // The label sits between setting6 and setting7 in declared order, and hashCode keeps that same
    // position.
    if (label != other.label) return false
    if (setting7 != other.setting7) return false
    if (setting8 != other.setting8) return false
    if (setting9 != other.setting9) return false
    if (setting10 != other.setting10) return false
    if (setting11 != other.setting11) return false
    if (setting12 != other.setting12) return false
    if (setting13 != other.setting13) return false
    if (setting14 != other.setting14) return false
    if (setting15 != other.setting15) return false
    if (setting16 != other.setting16) return false
    if (setting17 != other.setting17) return false
    if (setting18 != other.setting18) return false
    if (setting19 != other.setting19) return false
    if (setting20 != other.setting20) return false
    if (flag1 != other.flag1) return false
    if (flag2 != other.flag2) return false
    return true
  }

  override fun hashCode(): Int {
    // Reuses the hash cached in Message when it is non-zero, so the 23 field hashes are folded
    // only once per instance in the usual case.
    var result = hashCode
    if (result == 0) {
      // Int arithmetic wraps on overflow. Example: with every field null, each of the 23 steps
      // multiplies by 37 and adds 0, giving the unknown-fields hash times 37 to the 23rd power,
      // modulo 2^32.
      result = unknownFields.hashCode()
      result = result * 37 + (setting1?.hashCode() ?: 0)
      result = result * 37 + (setting2?.hashCode() ?: 0)
      result = result * 37 + (setting3?.hashCode() ?: 0)
      result = result * 37 + (setting4?.hashCode() ?: 0)
      result = result * 37 + (setting5?.hashCode() ?: 0)
      result = result * 37 + (setting6?.hashCode() ?: 0)
      result = result * 37 + (label?.hashCode() ?: 0)
      result = result * 37 + (setting7?.hashCode() ?: 0)
      result = result * 37 + (setting8?.hashCode() ?: 0)
      result = result * 37 + (setting9?.hashCode() ?: 0)
      result = result * 37 + (setting10?.hashCode() ?: 0)
      result = result * 37 + (setting11?.hashCode() ?: 0)
      result = result * 37 + (setting12?.hashCode() ?: 0)
      result = result * 37 + (setting13?.hashCode() ?: 0)
      result = result * 37 + (setting14?.hashCode() ?: 0)
      result = result * 37 + (setting15?.hashCode() ?: 0)
      result = result * 37 + (setting16?.hashCode() ?: 0)
      result = result * 37 + (setting17?.hashCode() ?: 0)
      result = result * 37 + (setting18?.hashCode() ?: 0)
      result = result * 37 + (setting19?.hashCode() ?: 0)
      result = result * 37 + (setting20?.hashCode() ?: 0)
      result = result * 37 + (flag1?.hashCode() ?: 0)
      result = result * 37 + (flag2?.hashCode() ?: 0)
      // A total of zero is never cached, because zero marks an empty cache, so such a message
      // repeats this loop on every call.
      hashCode = result
    }
    return result
  }

  /**
   * Prints the base64 of the encoded bytes rather than the field values.
   */
  override fun toString(): String = adapter.encodeByteString(this).base64()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SettingsMessage> = SettingsAdapter(
        FieldEncoding.LENGTH_DELIMITED, SettingsMessage::class, Syntax.PROTO_2
    )
  }
}

/*
 * Immutable Wire proto2 message with an optional duration, priority, three flags, name and label,
 * plus a list of ZenRule entries and unknown field bytes. ZenRulesProtoAdapter, held in ADAPTER
 * and passed to the Message base, encodes and decodes it. The list is the only non-null field, so
 * equals and hashCode use it directly without a null check.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class ZenRulesMessage(
  val durationMillis: Long?,
  val priority: Int?,
  val enabledFlagA: Boolean?,
  val enabledFlagB: Boolean?,
  val enabledFlagC: Boolean?,
  zenRules: List<ZenRule>,
  val nameValue: String?,
  val label: String?,
  unknownFields: ByteString,
) : Message<ZenRulesMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Copies the passed list into an immutable one, so later changes by the caller do not reach the
   * message.
   */
  val zenRules: List<ZenRule> = immutableCopyOf("notification_zen_rules", zenRules)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZenRulesMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (durationMillis != other.durationMillis) return false
    if (priority != other.priority) return false
    if (enabledFlagA != other.enabledFlagA) return false
    if (enabledFlagB != other.enabledFlagB) return false
    if (enabledFlagC != other.enabledFlagC) return false
    if (zenRules != other.zenRules) return false
    if (nameValue != other.nameValue) return false
    if (label != other.label) return false
    return true
  }

  /**
   * Computed once and cached in the base class. A list's hash depends on element order, so the
   * same rules in another order hash differently and also compare unequal.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (durationMillis?.hashCode() ?: 0)
      result = result * 37 + (priority?.hashCode() ?: 0)
      result = result * 37 + (enabledFlagA?.hashCode() ?: 0)
      result = result * 37 + (enabledFlagB?.hashCode() ?: 0)
      result = result * 37 + (enabledFlagC?.hashCode() ?: 0)
      result = result * 37 + zenRules.hashCode()
      result = result * 37 + (nameValue?.hashCode() ?: 0)
      result = result * 37 + (label?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Renders the encoded message as base64 rather than listing its fields.
  override fun toString(): String = adapter.encodeByteString(this).base64()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZenRulesMessage> =
      ZenRulesProtoAdapter(FieldEncoding.LENGTH_DELIMITED, ZenRulesMessage::class, Syntax.PROTO_2)
  }
}

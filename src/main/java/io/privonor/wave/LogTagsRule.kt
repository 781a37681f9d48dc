/*
 * Holds a proto2 Wire message with a strategy and included and excluded tag lists, encoded and
 * decoded through LogTagsRuleAdapter. Equality covers every field plus unknownFields, and the hash
 * is computed once and then cached.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

internal class LogTagsRule(
  @JvmField val strategy: ErrorCategory,
  includedTags: List<String>,
  excludedTags: List<String>,
  unknownFields: ByteString,
) : Message<LogTagsRule, Nothing>(ADAPTER, unknownFields) {
  /**
   * Kept as an immutable copy, so later changes to the caller's list do not show in the message.
   */
  @JvmField val includedTags: List<String> = immutableCopyOf("tags", includedTags)

  @JvmField val excludedTags: List<String> = immutableCopyOf("exceptions", excludedTags)

  /**
   * Always throws, since this message offers no builder.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogTagsRule) return false
    if (unknownFields != other.unknownFields) return false
    // Compared by reference, not with equals.
    if (strategy !== other.strategy) return false
    if (includedTags != other.includedTags) return false
    if (excludedTags != other.excludedTags) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means the hash is not yet computed, so a real result of zero is recomputed on each
    // call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + strategy.hashCode()
      result = result * 37 + includedTags.hashCode()
      result = result * 37 + excludedTags.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints the base64 of the encoded bytes rather than the field values.
   */
  override fun toString(): String = adapter.encodeByteString(this).base64()

  companion object {
    @JvmField
    internal val ADAPTER: ProtoAdapter<LogTagsRule> = LogTagsRuleAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        LogTagsRule::class, Syntax.PROTO_2
    ) as ProtoAdapter<LogTagsRule>
  }
}

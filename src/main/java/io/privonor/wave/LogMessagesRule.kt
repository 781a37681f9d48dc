/*
 * A Wire protobuf message that holds an include list and an exclude list of strings, keeping
 * unknown fields so they survive re-encoding. Equality and the cached hash cover all three, and
 * ADAPTER, a proto2 LogMessagesRuleAdapter, encodes it.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class LogMessagesRule(
  includeList: List<String>,
  excludeList: List<String>,
  unknownFields: ByteString
) : Message<LogMessagesRule, Nothing>(ADAPTER, unknownFields) {
  @JvmField
  val includeList: List<String> = immutableCopyOf("include_list", includeList)

  @JvmField
  val excludeList: List<String> = immutableCopyOf("exclude_list", excludeList)

  override fun newBuilder(): Nothing {
    // Always throws, so instances are made only through the constructor.
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogMessagesRule) return false
    if (unknownFields != other.unknownFields) return false
    if (includeList != other.includeList) return false
    if (excludeList != other.excludeList) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, and 0 means not yet computed, so a hash that
    // works out to 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + includeList.hashCode()
      result = result * 37 + excludeList.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints the base64 of the encoded message rather than the field names.
   */
  override fun toString(): String = ADAPTER.encodeByteString(this).base64()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LogMessagesRule> = LogMessagesRuleAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      LogMessagesRule::class,
      Syntax.PROTO_2
    ) as ProtoAdapter<LogMessagesRule>
  }
}

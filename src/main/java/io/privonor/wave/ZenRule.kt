package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * Wire message of one notification zen rule (ZenRulesMessage.notification_zen_rules); no field is
 * named by the code, so all are kept as unknown fields.
 */
class ZenRule(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZenRule, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is ZenRule &&
      unknownFields == other.unknownFields

  override fun hashCode(): Int = unknownFields.hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZenRule> = OpaqueMessageAdapter(ZenRule::class, ::ZenRule)
  }
}

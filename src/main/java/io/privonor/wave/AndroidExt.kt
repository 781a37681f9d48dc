/*
 * Holds an immutable protobuf message for the Android extension: a required API level, an optional
 * flag, an optional store state and an optional string, plus any unknown fields. Equality and the
 * cached hash cover all of them. Encoding goes through ADAPTER.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message third_party.iab.openrtb.v2.AndroidExt: API level (required), a flag, the store state and its source.
 */
class AndroidExt(
  @JvmField val apiLevel: Int,
  @JvmField val boolValue: Boolean? = null,
  @JvmField val enumValue: AndroidExtEnum? = null,
  @JvmField val stringValue: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AndroidExt, Nothing>(ADAPTER, unknownFields) {
  /**
   * Any call throws. New values are made through the constructor instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * apiLevel is compared as a plain Int. The other fields match when both are null or both are
   * equal.
   */
  override fun equals(other: Any?): Boolean = other === this ||
      other is AndroidExt &&
      unknownFields == other.unknownFields &&
      apiLevel == other.apiLevel &&
      boolValue == other.boolValue &&
      enumValue == other.enumValue &&
      stringValue == other.stringValue

  /**
   * The result is cached in the Message base field, where 0 means not yet computed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // apiLevel can't be null, so its hash goes in directly, while the nullable fields add 0 when
      // absent.
      result = result * 37 + apiLevel.hashCode()
      result = result * 37 + (boolValue?.hashCode() ?: 0)
      result = result * 37 + (enumValue?.hashCode() ?: 0)
      result = result * 37 + (stringValue?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    /**
     * The adapter uses length-delimited encoding and proto2 syntax.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AndroidExt> = AndroidExtAdapter(FieldEncoding.LENGTH_DELIMITED, AndroidExt::class, Syntax.PROTO_2) as ProtoAdapter<AndroidExt>
  }
}

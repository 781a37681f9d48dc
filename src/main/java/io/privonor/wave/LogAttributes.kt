/*
 * Holds a map of named log values as a Wire message, which its adapter encodes and decodes. The
 * map passed in is copied into an immutable map at construction. The hash is worked out once and
 * then kept in the message's cached hashCode field.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Wire message shared.extra.v1.Extra: named log values.
 */
class LogAttributes(
  attributes: Map<String, LogValue>,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LogAttributes, Nothing>(ADAPTER, unknownFields) {
  @JvmField
  val values: Map<String, LogValue> = immutableCopyOf("values", attributes)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is LogAttributes &&
      unknownFields == other.unknownFields &&
      values == other.values

  override fun hashCode(): Int {
    // A cached value of 0 means the hash is not computed yet, so a message whose hash really is 0
    // recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + values.hashCode()
      super.hashCode = result
    }
    return result
  }

  companion object {
    /**
     * ExtraAdapter does the encoding and is cast to this message's adapter type.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val ADAPTER: ProtoAdapter<LogAttributes> = ExtraAdapter(FieldEncoding.LENGTH_DELIMITED, LogAttributes::class, Syntax.PROTO_2) as ProtoAdapter<LogAttributes>
  }
}

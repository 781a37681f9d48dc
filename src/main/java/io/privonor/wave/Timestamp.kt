/*
 * Models a protobuf timestamp as an immutable Wire message holding a required millisecond count
 * and optional nanos. The Message base class gets ADAPTER at construction and uses it for all byte
 * conversion. Equality compares the unknown fields and both values, and the hash is computed
 * lazily and cached in the base class.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message shared.timestamp.v1.Timestamp: milliseconds since the epoch (required) and nanos.
 */
class Timestamp(
  @JvmField val milliseconds: Long,
  @JvmField val nanos: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Timestamp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders always throw here, so a changed copy is made by calling the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is Timestamp &&
      unknownFields == other.unknownFields &&
      milliseconds == other.milliseconds &&
      nanos == other.nanos

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means not computed yet. A hash that really comes out as 0 is simply recomputed on each
    // call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + milliseconds.hashCode()
      // An absent nanos adds 0, the same as nanos = 0, but equals still tells those two apart.
      result = result * 37 + (nanos?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Timestamp> = TimestampAdapter(FieldEncoding.LENGTH_DELIMITED, Timestamp::class, Syntax.PROTO_2) as ProtoAdapter<Timestamp>
  }
}

package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message pulse.signal.v1.RawAmbientSample: one raw ambient sample (time, magnetic field, light, pressure).
 */
class RawAmbientSample(
  @JvmField val timestampMs: Long? = null,
  @JvmField val triple: Vector3? = null,
  @JvmField val light: Float? = null,
  @JvmField val pressure: Float? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RawAmbientSample, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is RawAmbientSample &&
      unknownFields == other.unknownFields &&
      timestampMs == other.timestampMs &&
      triple == other.triple &&
      light == other.light &&
      pressure == other.pressure

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (timestampMs?.hashCode() ?: 0)
      result = result * 37 + (triple?.hashCode() ?: 0)
      result = result * 37 + (light?.hashCode() ?: 0)
      result = result * 37 + (pressure?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RawAmbientSample> = RawAmbientSampleAdapter(FieldEncoding.LENGTH_DELIMITED, RawAmbientSample::class, Syntax.PROTO_2) as ProtoAdapter<RawAmbientSample>
  }
}

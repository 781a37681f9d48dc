package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message shared.experiments.v1.Experiments: the experiments (tag 2) and an attributes map
 * (tag 3).
 */
class Experiments(
  @JvmField val experiments: List<Experiment> = emptyList(),
  @JvmField val attributes: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Experiments, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is Experiments &&
      unknownFields == other.unknownFields &&
      experiments == other.experiments &&
      attributes == other.attributes

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + experiments.hashCode()
      result = result * 37 + attributes.hashCode()
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Experiments> = ExperimentsAdapter(FieldEncoding.LENGTH_DELIMITED, Experiments::class, Syntax.PROTO_2)
  }
}

package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message shared.experiment.v1.Experiment: experiment name and group (both required).
 */
class Experiment(
  @JvmField val storeName: String,
  @JvmField val storeKind: StoreKind,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Experiment, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is Experiment &&
      unknownFields == other.unknownFields &&
      storeName == other.storeName &&
      storeKind == other.storeKind

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + storeName.hashCode()
      result = result * 37 + storeKind.hashCode()
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Experiment> = ExperimentAdapter(FieldEncoding.LENGTH_DELIMITED, Experiment::class, Syntax.PROTO_2) as ProtoAdapter<Experiment>
  }
}

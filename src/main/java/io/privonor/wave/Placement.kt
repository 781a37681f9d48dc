package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message shared.placement.v1.Placement: id and format (required), name, config.
 */
class Placement(
  @JvmField val id: String,
  @JvmField val type: PlacementFormat,
  @JvmField val name: String? = null,
  @JvmField val config: PlacementConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Placement, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is Placement &&
      unknownFields == other.unknownFields &&
      id == other.id &&
      type == other.type &&
      name == other.name &&
      config == other.config

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (config?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Placement> = PlacementAdapter(FieldEncoding.LENGTH_DELIMITED, Placement::class, Syntax.PROTO_2) as ProtoAdapter<Placement>
  }
}

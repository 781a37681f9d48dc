package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** Wire message of one store placement of the advertised app: the store's name, its kind and the placement id there. */
class PlacementRef(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
  @JvmField val name: String = "",
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
  @JvmField val kind: String = "",
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
  @JvmField val placementId: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PlacementRef, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

  override fun equals(other: Any?): Boolean = other === this || other is PlacementRef &&
      listOf(unknownFields, name, kind, placementId) == listOf(other.unknownFields, other.name, other.kind, other.placementId)

  override fun hashCode(): Int = listOf(unknownFields, name, kind, placementId).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PlacementRef> = ProtoAdapter.newMessageAdapter(PlacementRef::class.java)
  }
}

/** Wire message CommonInfo.storePlacementBundle: the advertised app's store placements, in order. */
class PlacementBundle(
  @field:WireField(tag = 1, adapter = "io.privonor.wave.PlacementRef#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
  @JvmField val refs: List<PlacementRef> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PlacementBundle, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

  override fun equals(other: Any?): Boolean = other === this || other is PlacementBundle &&
      unknownFields == other.unknownFields && refs == other.refs

  override fun hashCode(): Int = listOf(unknownFields, refs).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PlacementBundle> = ProtoAdapter.newMessageAdapter(PlacementBundle::class.java)
  }
}

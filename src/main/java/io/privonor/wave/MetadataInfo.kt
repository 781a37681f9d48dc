package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** Wire message CommonInfo.storeMetadata: the advertised app's store id, name, category and bundle. */
class MetadataInfo(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
  @JvmField val appId: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
  @JvmField val appName: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
  @JvmField val category: String? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3)
  @JvmField val bundle: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MetadataInfo, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

  override fun equals(other: Any?): Boolean = other === this || other is MetadataInfo &&
      listOf(unknownFields, appId, appName, category, bundle) == listOf(other.unknownFields, other.appId, other.appName, other.category, other.bundle)

  override fun hashCode(): Int = listOf(unknownFields, appId, appName, category, bundle).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MetadataInfo> = ProtoAdapter.newMessageAdapter(MetadataInfo::class.java)
  }
}

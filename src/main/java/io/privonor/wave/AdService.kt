package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** The app of a bid request: its package name, label and version name (HostAppInfo.adService). */
class AdService(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
    @JvmField val bundle: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
    @JvmField val name: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
    @JvmField val version: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AdService, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    override fun equals(other: Any?): Boolean = other === this || other is AdService &&
        unknownFields == other.unknownFields && bundle == other.bundle && name == other.name && version == other.version

    override fun hashCode(): Int = listOf(unknownFields, bundle, name, version).hashCode()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AdService> = ProtoAdapter.newMessageAdapter(AdService::class.java)
    }
}

/*
 * Defines a protobuf message holding six optional strings, a list of AdInfo entries and an
 * optional ProtoFloatMessage, encoded and decoded by the companion ADAPTER, which the superclass
 * also receives. equals, hashCode and toString read the fields in one fixed order. The hash is
 * cached in the inherited hashCode field after it is first computed. With no builder, instances
 * come only from the constructor or the adapter.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Every argument has a default, so a call with no arguments gives a message with all values null,
 * no items and no unknown fields.
 */
class ConfigPayloadMessage(
    @JvmField val id: String? = null,
    @JvmField val title: String? = null,
    @JvmField val url: String? = null,
    @JvmField val body: String? = null,
    @JvmField val token: String? = null,
    @JvmField val label: String? = null,
    items: List<AdInfo> = emptyList(),
    @JvmField val config: ProtoFloatMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ConfigPayloadMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * The field holds what immutableCopyOf returns for the items argument, not the argument
     * itself, and equals and hashCode read this field.
     */
    @JvmField
    val items: List<AdInfo> = immutableCopyOf("wf", items)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConfigPayloadMessage) return false
        // Unknown fields are compared first, so two messages with the same known values but
        // different unread wire data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (url != other.url) return false
        if (body != other.body) return false
        if (token != other.token) return false
        if (label != other.label) return false
        if (items != other.items) return false
        if (config != other.config) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // A stored 0 means not yet computed, so a message whose hash really totals 0 is recomputed
        // on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (url?.hashCode() ?: 0)
            result = result * 37 + (body?.hashCode() ?: 0)
            result = result * 37 + (token?.hashCode() ?: 0)
            result = result * 37 + (label?.hashCode() ?: 0)
            result = result * 37 + items.hashCode()
            result = result * 37 + (config?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Prints the base64 of the encoded bytes rather than field names, so reading it back needs
     * ADAPTER.
     */
    override fun toString(): String = ADAPTER.encodeByteString(this).base64()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ConfigPayloadMessage> = ConfigPayloadMessageAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ConfigPayloadMessage::class,
            Syntax.PROTO_2
        ) as ProtoAdapter<ConfigPayloadMessage>
    }
}

/*
 * Holds one Wire proto2 message made of optional scalar fields and a repeated ProductItem list,
 * and it keeps any unknown fields in unknownFields. Serialization goes through ADAPTER, which is
 * built on ProductsAdapter and handed to the Message base along with unknownFields. equals and
 * hashCode both cover every field plus the unknown fields, and the hash is cached in the base
 * class after it is first computed.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class ProductsMessage(
    val category: ProductsCategory? = null,
    val format: ProductsFormat? = null,
    val id: String? = null,
    val count: Int? = null,
    val startedAt: Long? = null,
    val endedAt: Long? = null,
    val updatedAt: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val iconUrl: String? = null,
    val url: String? = null,
    val clickUrl: String? = null,
    val trackingUrl: String? = null,
    val timestamp: Long? = null,
    val priority: Int? = null,
    val payload: ByteString? = null,
    val token: String? = null,
    val userId: String? = null,
    val status: ProductsStatus? = null,
    val enabled: Boolean? = null,
    val visible: Boolean? = null,
    val label: String? = null,
    val required: Boolean? = null,
    val errorMessage: String? = null,
    products: List<ProductItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ProductsMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * immutableCopyOf stores products as an unmodifiable copy, so later changes to the caller's
     * list do not reach the message.
     */
    val products: List<ProductItem> = immutableCopyOf("products", products)

    /**
     * No builder exists for this message, so newBuilder always throws; create instances through
     * the constructor instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProductsMessage) return false
        // unknownFields takes part in equality, so two messages with the same known fields but
        // different unknown bytes are unequal.
        return unknownFields == other.unknownFields &&
            category == other.category &&
            format == other.format &&
            id == other.id &&
            count == other.count &&
            startedAt == other.startedAt &&
            endedAt == other.endedAt &&
            updatedAt == other.updatedAt &&
            name == other.name &&
            description == other.description &&
            imageUrl == other.imageUrl &&
            iconUrl == other.iconUrl &&
            url == other.url &&
            clickUrl == other.clickUrl &&
            trackingUrl == other.trackingUrl &&
            timestamp == other.timestamp &&
            priority == other.priority &&
            payload == other.payload &&
            token == other.token &&
            userId == other.userId &&
            status == other.status &&
            enabled == other.enabled &&
            visible == other.visible &&
            label == other.label &&
            required == other.required &&
            errorMessage == other.errorMessage &&
            products == other.products
    }

    override fun hashCode(): Int {
        // The base class field caches the hash, and 0 means it has not been computed yet, so a
        // message whose hash really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            // Each step multiplies by 37 and adds the next field's hash, using 0 for null; for
            // example, starting from 1, a null category and then a format hash of 5 give
            // (1*37+0)*37+5 = 1374.
            result = unknownFields.hashCode()
            result = result * 37 + (category?.hashCode() ?: 0)
            result = result * 37 + (format?.hashCode() ?: 0)
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (count?.hashCode() ?: 0)
            result = result * 37 + (startedAt?.hashCode() ?: 0)
            result = result * 37 + (endedAt?.hashCode() ?: 0)
            result = result * 37 + (updatedAt?.hashCode() ?: 0)
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (description?.hashCode() ?: 0)
            result = result * 37 + (imageUrl?.hashCode() ?: 0)
            result = result * 37 + (iconUrl?.hashCode() ?: 0)
            result = result * 37 + (url?.hashCode() ?: 0)
            result = result * 37 + (clickUrl?.hashCode() ?: 0)
            result = result * 37 + (trackingUrl?.hashCode() ?: 0)
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            result = result * 37 + (priority?.hashCode() ?: 0)
            result = result * 37 + (payload?.hashCode() ?: 0)
            result = result * 37 + (token?.hashCode() ?: 0)
            result = result * 37 + (userId?.hashCode() ?: 0)
            result = result * 37 + (status?.hashCode() ?: 0)
            result = result * 37 + (enabled?.hashCode() ?: 0)
            result = result * 37 + (visible?.hashCode() ?: 0)
            result = result * 37 + (label?.hashCode() ?: 0)
            result = result * 37 + (required?.hashCode() ?: 0)
            result = result * 37 + (errorMessage?.hashCode() ?: 0)
            // products is never null, so its list hash is taken directly, and an empty list hashes
            // to 1.
            result = result * 37 + products.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * toString encodes the whole message and returns base64 text, so each call costs a full
     * serialization and shows no field names.
     */
    override fun toString(): String = ADAPTER.encodeByteString(this).base64()

    companion object {
        // ADAPTER is a JVM static field that Java code can reach; it uses LENGTH_DELIMITED
        // encoding with proto2 syntax, and every instance passes it to the Message constructor.
        @JvmField
        val ADAPTER: ProtoAdapter<ProductsMessage> = ProductsAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ProductsMessage::class,
            Syntax.PROTO_2
        )
    }
}

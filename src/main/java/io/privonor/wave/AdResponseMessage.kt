/*
 * Holds one ad response as an immutable Wire protobuf message, read and written through ADAPTER.
 * requestId, placementId and code are always present. sessionId, networkName, errorText and the
 * AnyMessage payload may be null. Equality and hashing cover every field plus unknownFields, so
 * two messages that differ only in retained unknown fields are unequal.
 */
package io.privonor.wave

import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class AdResponseMessage(
    @JvmField
    val requestId: String,
    @JvmField
    val placementId: String,
    @JvmField
    val sessionId: String?,
    @JvmField
    val networkName: String?,
    @JvmField
    val errorText: String?,
    @JvmField
    val code: Int,
    @JvmField
    val payload: AnyMessage?,
    unknownFields: ByteString
) : Message<AdResponseMessage, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AdResponseMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (requestId != other.requestId) return false
        if (placementId != other.placementId) return false
        if (sessionId != other.sessionId) return false
        if (networkName != other.networkName) return false
        if (errorText != other.errorText) return false
        if (code != other.code) return false
        if (payload != other.payload) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is the field inherited from Message and caches the result after the first
        // computation. Because 0 means "not yet computed", a message whose real hash is 0
        // recomputes it on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + requestId.hashCode()
            result = result * 37 + placementId.hashCode()
            result = result * 37 + (sessionId?.hashCode() ?: 0)
            result = result * 37 + (networkName?.hashCode() ?: 0)
            result = result * 37 + (errorText?.hashCode() ?: 0)
            result = result * 37 + code.hashCode()
            result = result * 37 + (payload?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Returns the base64 of the encoded bytes rather than a field listing, so logs show opaque
     * text.
     */
    override fun toString(): String = adapter.encodeByteString(this).base64()

    /**
     * Always throws. Build instances through the constructor instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        // @JvmField exposes this as a static field to Java. The same adapter is handed to the
        // Message constructor for every instance.
        @JvmField
        val ADAPTER: ProtoAdapter<AdResponseMessage> = AdResponseAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            AdResponseMessage::class,
            Syntax.PROTO_2
        )
    }
}

/*
 * Holds the app id that a configuration request is made for, as a proto3 Wire message encoded by
 * ConfigRequestAdapter. appId is never null, defaulting to an empty string, and equality, hashing
 * and toString all work from appId and the unknown fields.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * config.service.v1.GetConfigRequest: the app the configuration is asked for.
 */
class ConfigRequest(
    @JvmField
    val appId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConfigRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This always throws, so requests are built only through the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Two requests are equal only when both the app id and the unknown fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConfigRequest) return false
        return unknownFields == other.unknownFields && appId == other.appId
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited field after the first call, and a computed value of
        // zero is recomputed every time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + appId.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Prints the Base64 of the encoded bytes instead of listing fields, so log output shows the
     * wire form.
     */
    override fun toString(): String = adapter.encodeByteString(this).base64()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ConfigRequest> = ConfigRequestAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ConfigRequest::class,
            Syntax.PROTO_3
        )
    }
}

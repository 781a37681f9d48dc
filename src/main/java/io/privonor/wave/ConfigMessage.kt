/*
 * Immutable Wire protobuf (proto2) message with nine optional fields, any of which may be null.
 * Encoding and decoding go through ConfigMessageAdapter, exposed as ADAPTER and handed to the
 * Message base constructor. equals and hashCode take unknownFields and every field into account,
 * and hashCode caches its result. toString prints the encoded bytes as base64 rather than field
 * values.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

internal class ConfigMessage(
    @JvmField
    val source: AndroidExt? = null,
    @JvmField
    val category: StringMessage? = null,
    @JvmField
    val level: ConfigLevel? = null,
    @JvmField
    val name: String? = null,
    @JvmField
    val tag: String? = null,
    @JvmField
    val details: DeviceStatsMessage? = null,
    @JvmField
    val timestamp: Long? = null,
    @JvmField
    val code: Int? = null,
    @JvmField
    val extra: ConfigExtra? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConfigMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden deprecation keeps Kotlin callers from seeing newBuilder, and a call from elsewhere
     * always throws AssertionError.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Unknown fields must match as well. A message decoded with extra unrecognised tags is
     * therefore not equal to one built with the same known fields.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConfigMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (source != other.source) return false
        if (category != other.category) return false
        if (level != other.level) return false
        if (name != other.name) return false
        if (tag != other.tag) return false
        if (details != other.details) return false
        if (timestamp != other.timestamp) return false
        if (code != other.code) return false
        if (extra != other.extra) return false
        return true
    }

    /**
     * The hashCode property inherited from Message caches the result, and 0 means not yet
     * computed. A message whose real hash is 0 is recomputed on every call.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0. For example, a running value of 2 followed by a null field gives
            // 74.
            result = result * 37 + (source?.hashCode() ?: 0)
            result = result * 37 + (category?.hashCode() ?: 0)
            result = result * 37 + (level?.hashCode() ?: 0)
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (tag?.hashCode() ?: 0)
            result = result * 37 + (details?.hashCode() ?: 0)
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            result = result * 37 + (code?.hashCode() ?: 0)
            result = result * 37 + (extra?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Encodes the whole message on every call, so logs show only base64 text and never readable
     * field names.
     */
    public override fun toString(): String = adapter.encodeByteString(this).base64()

    public companion object {
        // LENGTH_DELIMITED means that when this message is embedded in another, it is written as a
        // length-prefixed block.
        @JvmField
        public val ADAPTER: ProtoAdapter<ConfigMessage> = ConfigMessageAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ConfigMessage::class,
            Syntax.PROTO_2
        )
    }
}

/*
 * Immutable Wire protobuf (proto2) message grouping three optional sub-configurations: logging,
 * network and device. Each one is a nested message or null. Comparison and hashing delegate to the
 * nested messages' own equals and hashCode, so equality is deep. Serialisation goes through
 * WrapperMessageAdapter via ADAPTER.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

internal class WrapperMessage(
    @JvmField
    val logging: LogConfig? = null,
    @JvmField
    val network: NetworkConfig? = null,
    @JvmField
    val device: DeviceConfig? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<WrapperMessage, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Equality recurses into the nested messages, including their unknown fields. Two wrappers
     * differ if any nested config differs anywhere.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WrapperMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (logging != other.logging) return false
        if (network != other.network) return false
        if (device != other.device) return false
        return true
    }

    /**
     * Cached like the nested messages. A nested LogConfig serves its own cached hash here rather
     * than recomputing it.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (logging?.hashCode() ?: 0)
            result = result * 37 + (network?.hashCode() ?: 0)
            result = result * 37 + (device?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Encodes the wrapper together with all nested messages on each call.
     */
    public override fun toString(): String = adapter.encodeByteString(this).base64()

    public companion object {
        // The adapter is handed to the base constructor, so it must be initialised before the
        // first instance is created.
        @JvmField
        public val ADAPTER: ProtoAdapter<WrapperMessage> = WrapperMessageAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            WrapperMessage::class,
            Syntax.PROTO_2
        )
    }
}

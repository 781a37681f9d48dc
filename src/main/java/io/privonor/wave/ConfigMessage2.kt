/*
 * Protobuf message with an optional title, a required style and two optional flags, encoded and
 * decoded through the shared ADAPTER. Equality and hashing cover every field plus unknown fields.
 * The string form is the Base64 of the encoded bytes.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class ConfigMessage2(
    @JvmField val title: String?,
    @JvmField val style: CommonInfo,
    @JvmField val enabled: Boolean?,
    @JvmField val visible: Boolean?,
    unknownFields: ByteString
) : Message<ConfigMessage2, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConfigMessage2) return false
        return unknownFields == other.unknownFields && title == other.title && style == other.style && enabled == other.enabled && visible == other.visible
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed.
        var result = hashCode
        if (result == 0) {
            // Each step folds one field into the running value and multiplies by 37, except
            // visible, which is added last without a further multiply. Null flags add 0: with
            // enabled null the value r becomes r*37, then visible true adds 1231, its Boolean
            // hash.
            result = unknownFields.hashCode() * 37
            result = HashHelper.accumulate(title, result, 37)
            result = (style.hashCode() + result) * 37
            result = (result + (enabled?.hashCode() ?: 0)) * 37
            result += visible?.hashCode() ?: 0
            hashCode = result
        }
        return result
    }

    /**
     * The output holds the encoded bytes, not readable field names.
     */
    override fun toString(): String = ADAPTER.encodeByteString(this).base64()

    /**
     * Always throws AssertionError; this message offers no builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ConfigMessage2> = ConfigMessage2Adapter(
            FieldEncoding.LENGTH_DELIMITED,
            ConfigMessage2::class,
            Syntax.PROTO_2
        )
    }
}

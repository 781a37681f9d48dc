/*
 * Immutable Wire protobuf (proto2) message holding logging settings: an enabled flag, two repeated
 * lists of disabled levels and tags, and two optional rule messages. The constructor copies both
 * lists into immutable ones, so the message does not depend on lists the caller still holds.
 * equals, hashCode and toString follow the same pattern as the other Wire messages: unknownFields
 * take part in comparison, the hash is cached, and the text form is base64 of the encoded bytes.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

internal class LogConfig(
    @JvmField
    val enabled: Boolean = false,
    disabledLogLevels: List<LogLevel> = emptyList(),
    disabledLogTags: List<String> = emptyList(),
    @JvmField
    val filter: LogTagsRule? = null,
    @JvmField
    val policy: LogMessagesRule? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LogConfig, Nothing>(ADAPTER, unknownFields) {
    /**
     * Copies the argument into an unmodifiable list, so later changes to the caller's list do not
     * reach the message. The label names the field for the library's error reporting.
     */
    @JvmField
    val disabledLogLevels: List<LogLevel> =
        immutableCopyOf("disabled_log_levels", disabledLogLevels)

    @JvmField
    val disabledLogTags: List<String> = immutableCopyOf("disabled_log_tags", disabledLogTags)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * The lists are compared element by element in order, so the same levels in a different order
     * make the messages unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LogConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (enabled != other.enabled) return false
        if (disabledLogLevels != other.disabledLogLevels) return false
        if (disabledLogTags != other.disabledLogTags) return false
        if (filter != other.filter) return false
        if (policy != other.policy) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // enabled always adds its Boolean hash, and the two lists always add their content
            // hash, even when empty. Only filter and policy can fall back to 0.
            result = result * 37 + enabled.hashCode()
            result = result * 37 + disabledLogLevels.hashCode()
            result = result * 37 + disabledLogTags.hashCode()
            result = result * 37 + (filter?.hashCode() ?: 0)
            result = result * 37 + (policy?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Shows base64 of the encoded bytes, not the readable list contents.
     */
    public override fun toString(): String = adapter.encodeByteString(this).base64()

    public companion object {
        // The adapter must exist before any instance is built, because the base constructor
        // receives it.
        @JvmField
        public val ADAPTER: ProtoAdapter<LogConfig> = LogConfigAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            LogConfig::class,
            Syntax.PROTO_2
        )
    }
}

package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * config.service.v1.GetConfigResponse: the remote configuration, one optional section per
 * consumer. A null section means the backend sent none, and the consumer keeps what it has.
 */
class ConfigResponse internal constructor(
    /** Stored under "FEATURE_COLLECTION_CONFIG" (BidTokenGenerator.featureConfig). */
    @JvmField
    val featureCollectionConfig: FlagMessage? = null,
    /** Stored under "ifv_config"; ConfigUpdateLambda applies it to IfvConfigProvider. */
    @JvmField
    val ifvConfig: ProtoSettingsRecord? = null,
    /** Stored under "pulse_config" (PulseManager). */
    @JvmField
    val pulseConfig: PulseConfig? = null,
    /** Stored under "att_config" (SettingsHolder). */
    @JvmField
    val attConfig: MmpConfig? = null,
    /** Stored under "SENTRY_LOG_CONFIG" (LogConfigHolder). */
    @JvmField
    internal val logConfig: LogConfigMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConfigResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConfigResponse) return false
        return unknownFields == other.unknownFields &&
            featureCollectionConfig == other.featureCollectionConfig &&
            ifvConfig == other.ifvConfig &&
            pulseConfig == other.pulseConfig &&
            attConfig == other.attConfig &&
            logConfig == other.logConfig
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (featureCollectionConfig?.hashCode() ?: 0)
            result = result * 37 + (ifvConfig?.hashCode() ?: 0)
            result = result * 37 + (pulseConfig?.hashCode() ?: 0)
            result = result * 37 + (attConfig?.hashCode() ?: 0)
            result = result * 37 + (logConfig?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String = adapter.encodeByteString(this).base64()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ConfigResponse> = ConfigResponseAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ConfigResponse::class,
            Syntax.PROTO_3
        )
    }
}

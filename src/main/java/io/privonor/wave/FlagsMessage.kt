/*
 * Immutable proto2 Wire message carrying consent flags, a country code, child and test markers, a
 * version string and a CCPA opt-out. Every field is nullable. equals compares all twelve fields
 * and unknownFields, and hashCode folds the same values in the same order.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class FlagsMessage(
    @JvmField
    val consentAds: Boolean?,
    @JvmField
    val consentAnalytics: Boolean?,
    @JvmField
    val consentPersonalization: Boolean?,
    @JvmField
    val consentLocation: Boolean?,
    @JvmField
    val consentMarketing: Boolean?,
    @JvmField
    val consentThirdParty: Boolean?,
    @JvmField
    val countryCode: String?,
    @JvmField
    val hasConsent: Boolean?,
    @JvmField
    val isChild: Boolean?,
    @JvmField
    val isTest: Boolean?,
    @JvmField
    val version: String?,
    @JvmField
    val ccpaOptOut: Boolean?,
    unknownFields: ByteString,
) : Message<FlagsMessage, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so instances come only from the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FlagsMessage) return false
        // Unknown fields take part in equality, so messages that match on every named field still
        // differ if their preserved unknown bytes differ.
        if (unknownFields != other.unknownFields) return false
        // Boolean? comparison treats null and false as different, so a null flag never equals
        // false.
        if (consentAds != other.consentAds) return false
        if (consentAnalytics != other.consentAnalytics) return false
        if (consentPersonalization != other.consentPersonalization) return false
        if (consentLocation != other.consentLocation) return false
        if (consentMarketing != other.consentMarketing) return false
        if (consentThirdParty != other.consentThirdParty) return false
        if (countryCode != other.countryCode) return false
        if (hasConsent != other.hasConsent) return false
        if (isChild != other.isChild) return false
        if (isTest != other.isTest) return false
        if (version != other.version) return false
        if (ccpaOptOut != other.ccpaOptOut) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero means not yet computed. Because the cached field starts at 0, a message whose hash
        // really is 0 redoes this work on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Null fields add 0. With unknownFields hashing to 1 and consentAds true, whose
            // Boolean hash is 1231, this step gives 37 + 1231 = 1268.
            result = result * 37 + (consentAds?.hashCode() ?: 0)
            result = result * 37 + (consentAnalytics?.hashCode() ?: 0)
            result = result * 37 + (consentPersonalization?.hashCode() ?: 0)
            result = result * 37 + (consentLocation?.hashCode() ?: 0)
            result = result * 37 + (consentMarketing?.hashCode() ?: 0)
            result = result * 37 + (consentThirdParty?.hashCode() ?: 0)
            result = result * 37 + (countryCode?.hashCode() ?: 0)
            result = result * 37 + (hasConsent?.hashCode() ?: 0)
            result = result * 37 + (isChild?.hashCode() ?: 0)
            result = result * 37 + (isTest?.hashCode() ?: 0)
            result = result * 37 + (version?.hashCode() ?: 0)
            result = result * 37 + (ccpaOptOut?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Returns the Base64 of the encoded message rather than a readable field list.
     */
    override fun toString(): String = ADAPTER.encodeByteString(this).base64()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FlagsMessage> = FlagsMessageAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            FlagsMessage::class,
            Syntax.PROTO_2,
        )
    }
}

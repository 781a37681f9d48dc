/*
 * A Wire proto2 message of vendor and privacy settings with every field optional: null means
 * unset, and additionalVendors defaults to an empty map. ADAPTER does all encoding, and toString
 * prints the Base64 of that encoding. Equality and hashing cover every field plus unknownFields.
 * Because newBuilder always throws, copy is the way to get a changed instance.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

class VendorSettings(
    val vendorName: String? = null,
    val gdprConsent: Boolean? = null,
    additionalVendors: Map<Int, Int> = emptyMap(),
    val ccpaOptOut: Boolean? = null,
    val personalized: Boolean? = null,
    val limited: Boolean? = null,
    val sold: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VendorSettings, Nothing>(ADAPTER, unknownFields) {
    /**
     * Keeps an unmodifiable copy, so later edits to the map passed in don't reach this message.
     */
    val additionalVendors: Map<Int, Int> = immutableCopyOf("additional_vendors", additionalVendors)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VendorSettings) return false
        // Maps are compared by content, and unknownFields take part as well.
        return this.unknownFields == other.unknownFields && vendorName == other.vendorName && gdprConsent == other.gdprConsent && this.additionalVendors == other.additionalVendors && ccpaOptOut == other.ccpaOptOut && personalized == other.personalized && limited == other.limited && sold == other.sold
    }

    override fun hashCode(): Int {
        // A cached 0 means the hash has not been computed yet, so a hash that is truly 0 gets
        // recomputed.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (vendorName?.hashCode() ?: 0)
            result = result * 37 + (gdprConsent?.hashCode() ?: 0)
            result = result * 37 + this.additionalVendors.hashCode()
            result = result * 37 + (ccpaOptOut?.hashCode() ?: 0)
            result = result * 37 + (personalized?.hashCode() ?: 0)
            result = result * 37 + (limited?.hashCode() ?: 0)
            result = result * 37 + (sold?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Always throws, which leaves the constructor and copy as the only ways to create instances.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun toString(): String = adapter.encodeByteString(this).base64()

    /**
     * Builds a new instance in which only the given arguments change. A map passed here is copied
     * again, and unknownFields carry over unless replaced.
     */
    fun copy(
        vendorName: String? = this.vendorName,
        gdprConsent: Boolean? = this.gdprConsent,
        additionalVendors: Map<Int, Int> = this.additionalVendors,
        ccpaOptOut: Boolean? = this.ccpaOptOut,
        personalized: Boolean? = this.personalized,
        limited: Boolean? = this.limited,
        sold: Boolean? = this.sold,
        unknownFields: ByteString = this.unknownFields
    ): VendorSettings = VendorSettings(
        vendorName,
        gdprConsent,
        additionalVendors,
        ccpaOptOut,
        personalized,
        limited,
        sold,
        unknownFields
    )

    companion object {
        // A shared adapter, passed to the Message constructor, that encodes and decodes this type
        // as proto2.
        @JvmField
        val ADAPTER: ProtoAdapter<VendorSettings> = VendorSettingsAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            VendorSettings::class,
            Syntax.PROTO_2
        )
    }
}

/*
 * Defines a proto2 Wire message for an ad request, with five non-null fields and six nullable
 * ones. All encoding goes through the companion ADAPTER, which the Message superclass receives at
 * construction. Equality and the cached hash cover every field plus the retained unknown bytes,
 * and toString prints the encoded message as base64.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class RequestAdRequest(
    @JvmField val requestContext: BidRequest,
    @JvmField val device: SdkInfo,
    @JvmField val network: SessionInfo,
    @JvmField val requestId: String,
    @JvmField val placementId: String,
    @JvmField val geo: RequestAdExt? = null,
    @JvmField val consent: MediaInfo?,
    @JvmField val session: GeoInfo?,
    @JvmField val userInfo: VendorSettings?,
    @JvmField val extras: Timestamp? = null,
    @JvmField val sdkInfo: Diagnostics? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RequestAdRequest, Nothing>(ADAPTER, unknownFields) {
    companion object {
        /**
         * Shared by every instance through the superclass constructor.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<RequestAdRequest> = RequestAdRequestAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            RequestAdRequest::class,
            Syntax.PROTO_2
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RequestAdRequest) return false
        // Unknown bytes are compared first, so two requests with equal fields but different
        // unknown data are unequal.
        if (unknownFields != other.unknownFields) return false
        return requestContext == other.requestContext &&
                device == other.device &&
                network == other.network &&
                requestId == other.requestId &&
                placementId == other.placementId &&
                geo == other.geo &&
                consent == other.consent &&
                session == other.session &&
                userInfo == other.userInfo &&
                extras == other.extras &&
                sdkInfo == other.sdkInfo
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // result that is itself 0 is recomputed on each call. Null optional fields add 0 before
        // the next multiply by 37.
        var hash = hashCode
        if (hash == 0) {
            var result = unknownFields.hashCode()
            result = result * 37 + requestContext.hashCode()
            result = result * 37 + device.hashCode()
            result = result * 37 + network.hashCode()
            result = result * 37 + requestId.hashCode()
            result = result * 37 + placementId.hashCode()
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (consent?.hashCode() ?: 0)
            result = result * 37 + (session?.hashCode() ?: 0)
            result = result * 37 + (userInfo?.hashCode() ?: 0)
            result = result * 37 + (extras?.hashCode() ?: 0)
            result = result * 37 + (sdkInfo?.hashCode() ?: 0)
            hash = result
            hashCode = result
        }
        return hash
    }

    /**
     * Always throws, so copies must be built through the constructor.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Encodes the whole message on every call, and the output is base64 bytes rather than field
     * names.
     */
    override fun toString(): String {
        return ADAPTER.encodeByteString(this).base64()
    }
}

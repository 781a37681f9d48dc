/*
 * Converts RequestAdRequest messages to and from the protobuf wire format with Wire, handing each
 * nested message to its own adapter and strings to ProtoAdapter.STRING. Encoding writes the known
 * fields and then keeps unknown fields after them, going either forward with ProtoWriter or
 * backward with ReverseProtoWriter. encodedSize predicts the resulting byte count. decode reads
 * tags until the message ends, keeps unrecognised tags as unknown fields, and rejects a message
 * missing any of its five required fields. redact returns a copy with nested messages redacted and
 * unknown fields dropped.
 */
package io.privonor.wave;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import kotlin.reflect.KClass;

import okio.ByteString;

/**
 * Wire adapter for RequestAdRequest. The three encoders, encodedSize and decode must all agree on
 * the same field tags: 1, 2, 4, 5, 6, 7, 8, 9, 10, 12 and 13.
 */
public final class RequestAdRequestAdapter extends ProtoAdapter<RequestAdRequest> {
    /**
     * Registers the type URL and the .proto source path with the base adapter and passes null as
     * the identity value.
     */
    public RequestAdRequestAdapter(FieldEncoding fieldEncoding, KClass<RequestAdRequest> kClass, Syntax syntax) {
        super(fieldEncoding, kClass, "type.googleapis.com/ssp.service.v1.RequestAdRequest", syntax, null, "ssp/service/v1/service.proto");
    }

    /**
     * Writes fields in ascending tag order. Wire's encodeWithTag writes nothing for a null value,
     * so unset optional fields do not appear. Unknown fields captured at decode time are appended
     * last, unchanged.
     */
    @Override
    public final void encode(ProtoWriter protoWriter, RequestAdRequest requestAdRequest) throws IOException {
        BidRequest.ADAPTER.encodeWithTag(protoWriter, 1, requestAdRequest.requestContext);
        SdkInfo.ADAPTER.encodeWithTag(protoWriter, 2, requestAdRequest.device);
        SessionInfo.ADAPTER.encodeWithTag(protoWriter, 4, requestAdRequest.network);
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 5, requestAdRequest.requestId);
        protoAdapter.encodeWithTag(protoWriter, 6, requestAdRequest.placementId);
        RequestAdExt.ADAPTER.encodeWithTag(protoWriter, 7, requestAdRequest.geo);
        MediaInfo.ADAPTER.encodeWithTag(protoWriter, 8, requestAdRequest.consent);
        GeoInfo.ADAPTER.encodeWithTag(protoWriter, 9, requestAdRequest.session);
        VendorSettings.ADAPTER.encodeWithTag(protoWriter, 10, requestAdRequest.userInfo);
        Timestamp.ADAPTER.encodeWithTag(protoWriter, 12, requestAdRequest.extras);
        Diagnostics.ADAPTER.encodeWithTag(protoWriter, 13, requestAdRequest.sdkInfo);
        protoWriter.writeBytes(requestAdRequest.unknownFields());
    }

    /**
     * ReverseProtoWriter fills its buffer from the end backward, so fields are written in
     * descending tag order with unknown fields first; the finished bytes come out in the same
     * order as the forward encode.
     */
    @Override
    public final void encode(ReverseProtoWriter reverseProtoWriter, RequestAdRequest requestAdRequest) throws IOException {
        reverseProtoWriter.writeBytes(requestAdRequest.unknownFields());
        Diagnostics.ADAPTER.encodeWithTag(reverseProtoWriter, 13, requestAdRequest.sdkInfo);
        Timestamp.ADAPTER.encodeWithTag(reverseProtoWriter, 12, requestAdRequest.extras);
        VendorSettings.ADAPTER.encodeWithTag(reverseProtoWriter, 10, requestAdRequest.userInfo);
        GeoInfo.ADAPTER.encodeWithTag(reverseProtoWriter, 9, requestAdRequest.session);
        MediaInfo.ADAPTER.encodeWithTag(reverseProtoWriter, 8, requestAdRequest.consent);
        RequestAdExt.ADAPTER.encodeWithTag(reverseProtoWriter, 7, requestAdRequest.geo);
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(reverseProtoWriter, 6, requestAdRequest.placementId);
        protoAdapter.encodeWithTag(reverseProtoWriter, 5, requestAdRequest.requestId);
        SessionInfo.ADAPTER.encodeWithTag(reverseProtoWriter, 4, requestAdRequest.network);
        SdkInfo.ADAPTER.encodeWithTag(reverseProtoWriter, 2, requestAdRequest.device);
        BidRequest.ADAPTER.encodeWithTag(reverseProtoWriter, 1, requestAdRequest.requestContext);
    }

    /**
     * Must equal the byte count either encode writes, because Wire uses it for the length prefix
     * when this message is nested. Each term counts the tag, any length prefix and the payload: a
     * requestId of "abc" under tag 5 costs one key byte ((5 << 3) | 2 = 42), one length byte and
     * three data bytes, five in all.
     */
    @Override
    public final int encodedSize(RequestAdRequest requestAdRequest) {
        int size = requestAdRequest.unknownFields().size() +
                BidRequest.ADAPTER.encodedSizeWithTag(1, requestAdRequest.requestContext) +
                SdkInfo.ADAPTER.encodedSizeWithTag(2, requestAdRequest.device) +
                SessionInfo.ADAPTER.encodedSizeWithTag(4, requestAdRequest.network);
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        return size + protoAdapter.encodedSizeWithTag(5, requestAdRequest.requestId) + protoAdapter.encodedSizeWithTag(6, requestAdRequest.placementId) + RequestAdExt.ADAPTER.encodedSizeWithTag(7, requestAdRequest.geo) + MediaInfo.ADAPTER.encodedSizeWithTag(8, requestAdRequest.consent) + GeoInfo.ADAPTER.encodedSizeWithTag(9, requestAdRequest.session) + VendorSettings.ADAPTER.encodedSizeWithTag(10, requestAdRequest.userInfo) + Timestamp.ADAPTER.encodedSizeWithTag(12, requestAdRequest.extras) + Diagnostics.ADAPTER.encodedSizeWithTag(13, requestAdRequest.sdkInfo);
    }

    /**
     * Passes every nested message through its own redact, copies the two string fields unchanged,
     * and replaces unknown fields with ByteString.EMPTY.
     */
    @Override
    public final RequestAdRequest redact(RequestAdRequest requestAdRequest) {
        // These three are redacted without a null check, matching decode, which rejects messages
        // that lack them.
        BidRequest redactedRequestContext = BidRequest.ADAPTER.redact(requestAdRequest.requestContext);
        SdkInfo redactedDevice = SdkInfo.ADAPTER.redact(requestAdRequest.device);
        SessionInfo redactedNetwork = SessionInfo.ADAPTER.redact(requestAdRequest.network);
        // From here on each nested field is optional and stays null when absent.
        RequestAdExt geo = requestAdRequest.geo;
        RequestAdExt redactedGeo = geo != null ? RequestAdExt.ADAPTER.redact(geo) : null;
        MediaInfo consent = requestAdRequest.consent;
        MediaInfo redactedConsent = consent != null ? MediaInfo.ADAPTER.redact(consent) : null;
        GeoInfo session = requestAdRequest.session;
        GeoInfo redactedSession = session != null ? GeoInfo.ADAPTER.redact(session) : null;
        VendorSettings userInfo = requestAdRequest.userInfo;
        VendorSettings redactedUserInfo = userInfo != null ? VendorSettings.ADAPTER.redact(userInfo) : null;
        Timestamp extras = requestAdRequest.extras;
        Timestamp redactedExtras = extras != null ? Timestamp.ADAPTER.redact(extras) : null;
        Diagnostics sdkInfo = requestAdRequest.sdkInfo;
        return new RequestAdRequest(redactedRequestContext, redactedDevice, redactedNetwork, requestAdRequest.requestId, requestAdRequest.placementId, redactedGeo, redactedConsent, redactedSession, redactedUserInfo, redactedExtras, sdkInfo != null ? Diagnostics.ADAPTER.redact(sdkInfo) : null, ByteString.EMPTY);
    }

    @Override
    public final RequestAdRequest decode(ProtoReader protoReader) throws IOException {
        // Locals start null so the checks after the loop can tell which fields never appeared; a
        // repeated tag overwrites the earlier value.
        Object bidRequest = null;
        Object sdk = null;
        Object placementConfigId = null;
        Object requestId = null;
        Object sessionInfo = null;
        Object geoInfo = null;
        Object diagnostics = null;
        Object vendorSettings = null;
        Object extraInfo = null;
        Object mediaInfo = null;
        Object timestamp = null;
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields once
        // the loop ends.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 at the end of this message's bytes.
            if (nextTag == -1) {
                break;
            } else {
                switch (nextTag) {
                    case 1:
                        bidRequest = BidRequest.ADAPTER.decode(protoReader);
                        break;
                    case 2:
                        sdk = SdkInfo.ADAPTER.decode(protoReader);
                        break;
                    case 4:
                        sessionInfo = SessionInfo.ADAPTER.decode(protoReader);
                        break;
                    // Tag 5 is held in placementConfigId and passed fourth to the constructor, the
                    // slot redact fills from requestId, so decoded values land where encode read
                    // them; tag 6 likewise goes into the fifth slot.
                    case 5:
                        placementConfigId = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        requestId = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 7:
                        extraInfo = RequestAdExt.ADAPTER.decode(protoReader);
                        break;
                    case 8:
                        mediaInfo = MediaInfo.ADAPTER.decode(protoReader);
                        break;
                    case 9:
                        geoInfo = GeoInfo.ADAPTER.decode(protoReader);
                        break;
                    case 10:
                        vendorSettings = VendorSettings.ADAPTER.decode(protoReader);
                        break;
                    // Any other tag, including 3 and 11, is read into the unknown-field buffer so
                    // it survives a re-encode.
                    default:
                        protoReader.readUnknownField(nextTag);
                        break;
                    case 12:
                        timestamp = Timestamp.ADAPTER.decode(protoReader);
                        break;
                    case 13:
                        diagnostics = Diagnostics.ADAPTER.decode(protoReader);
                        break;
                }
            }
        }
        // Returns the unknown fields gathered by readUnknownField, which become the new message's
        // unknownFields.
        ByteString endMessageAndGetUnknownFields = protoReader.endMessageAndGetUnknownFields(beginMessage);
        Object adapter = RequestAdRequest.ADAPTER;
        Object requiredBidRequest = bidRequest;
        // Required fields are checked in the order bid_request, sdk, session, placement_config_id,
        // request_id, and only the first missing one is reported; a message carrying tags 1, 2, 5
        // and 6 but not 4 fails naming session.
        if (requiredBidRequest == null) {
            throw Internal.missingRequiredFields(bidRequest, "bid_request");
        } else if (sdk == null) {
            throw Internal.missingRequiredFields(sdk, "sdk");
        } else if (sessionInfo != null) {
            Object requiredPlacementConfigId = placementConfigId;
            if (requiredPlacementConfigId == null) {
                throw Internal.missingRequiredFields(placementConfigId, "placement_config_id");
            } else if (requestId != null) {
                // Fields 7 through 13 are optional and pass through as null when their tags never
                // appeared.
                Object decodedExtraInfo = extraInfo;
                Object decodedMediaInfo = mediaInfo;
                Object decodedGeoInfo = geoInfo;
                Object decodedVendorSettings = vendorSettings;
                Object decodedTimestamp = timestamp;
                Object decodedDiagnostics = diagnostics;
                return new RequestAdRequest((BidRequest) requiredBidRequest, (SdkInfo) sdk, (SessionInfo) sessionInfo, (String) requiredPlacementConfigId, (String) requestId, (RequestAdExt) decodedExtraInfo, (MediaInfo) decodedMediaInfo, (GeoInfo) decodedGeoInfo, (VendorSettings) decodedVendorSettings, (Timestamp) decodedTimestamp, (Diagnostics) decodedDiagnostics, endMessageAndGetUnknownFields);
            } else {
                throw Internal.missingRequiredFields(requestId, "request_id");
            }
        } else {
            throw Internal.missingRequiredFields(sessionInfo, "session");
        }
    }
}

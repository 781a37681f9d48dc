/*
 * Wire protobuf adapter that converts TcfConfig to and from the wire format. Fields 1 to 9 carry,
 * in order, the TC string, CMP SDK id, purpose consents, vendor consents, additional consent,
 * GDPR-applies flag, purpose-one treatment, policy version and publisher country code, as strings,
 * 32-bit integers and booleans. The size calculation, both encoders, redaction and decoding must
 * all use the same tag and type for each field. Unknown fields are carried through untouched.
 */
package io.privonor.wave;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import kotlin.reflect.KClass;

import okio.ByteString;

public final class TcfConfigAdapter extends ProtoAdapter {
    public TcfConfigAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        super(fieldEncoding, kClass, "type.googleapis.com/config.service.v1.TCF", syntax, (Object) null, "config/service/v1/service.proto");
    }

    public int encodedSize(Object obj) {
        TcfConfig config = (TcfConfig) obj;
        // Each null field adds nothing, and every tag here is below 16, so its key takes one byte.
        // For example, a cmpSdkId of 300 costs one key byte plus two varint bytes, 3 in all, while
        // a negative INT32 is sign-extended and takes ten value bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(9, config.publisherCountryCode) + ProtoAdapter.INT32.encodedSizeWithTag(8, config.policyVersion) + ProtoAdapter.BOOL.encodedSizeWithTag(7, config.purposeOneTreatment) + ProtoAdapter.BOOL.encodedSizeWithTag(6, config.gdprApplies) + ProtoAdapter.STRING.encodedSizeWithTag(5, config.addtlConsent) + ProtoAdapter.STRING.encodedSizeWithTag(4, config.vendorConsents) + ProtoAdapter.STRING.encodedSizeWithTag(3, config.purposeConsents) + ProtoAdapter.INT32.encodedSizeWithTag(2, config.cmpSdkId) + ProtoAdapter.STRING.encodedSizeWithTag(1, config.tcString) + config.unknownFields().size();
    }

    public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        TcfConfig config = (TcfConfig) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, config.tcString);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, config.cmpSdkId);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, config.purposeConsents);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, config.vendorConsents);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, config.addtlConsent);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 6, config.gdprApplies);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 7, config.purposeOneTreatment);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 8, config.policyVersion);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, config.publisherCountryCode);
        // Unknown fields are appended after the known ones, matching the layout the reverse
        // encoder produces.
        protoWriter.writeBytes(config.unknownFields());
    }

    public Object redact(Object obj) {
        TcfConfig config = (TcfConfig) obj;
        // Keeps every consent value and drops only the unknown-field bytes.
        return new TcfConfig(config.tcString, config.cmpSdkId, config.purposeConsents, config.vendorConsents, config.addtlConsent, config.gdprApplies, config.purposeOneTreatment, config.policyVersion, config.publisherCountryCode, ByteString.EMPTY);
    }

    /**
     * Because the reverse writer builds its output from the end, writing the unknown fields first
     * and then tags 9 down to 1 gives the same byte layout as the forward encoder.
     */
    public void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        TcfConfig config = (TcfConfig) obj;
        reverseProtoWriter.writeBytes(config.unknownFields());
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 9, config.publisherCountryCode);
        ProtoAdapter.INT32.encodeWithTag(reverseProtoWriter, 8, config.policyVersion);
        ProtoAdapter.BOOL.encodeWithTag(reverseProtoWriter, 7, config.purposeOneTreatment);
        ProtoAdapter.BOOL.encodeWithTag(reverseProtoWriter, 6, config.gdprApplies);
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 5, config.addtlConsent);
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 4, config.vendorConsents);
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 3, config.purposeConsents);
        ProtoAdapter.INT32.encodeWithTag(reverseProtoWriter, 2, config.cmpSdkId);
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 1, config.tcString);
    }

    public Object decode(ProtoReader protoReader) throws IOException {
        long beginMessage = protoReader.beginMessage();
        // Each field starts as null, so a field absent from the input stays null in the result,
        // and a repeated tag keeps its last value.
        String tcString = null;
        String purposeConsents = null;
        String vendorConsents = null;
        String addtlConsent = null;
        Boolean gdprApplies = null;
        Boolean purposeOneTreatment = null;
        Integer policyVersion = null;
        String publisherCountryCode = null;
        Integer cmpSdkId = null;
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        tcString = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        cmpSdkId = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 3:
                        purposeConsents = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        vendorConsents = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 5:
                        addtlConsent = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        gdprApplies = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 7:
                        purposeOneTreatment = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 8:
                        policyVersion = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 9:
                        publisherCountryCode = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    // Unrecognized tags are buffered rather than dropped, so
                    // endMessageAndGetUnknownFields can return them for re-encoding.
                    default:
                        protoReader.readUnknownField(nextTag);
                        break;
                }
            } else {
                // Reached when nextTag returns -1, which marks the end of this message.
                return new TcfConfig(tcString, cmpSdkId, purposeConsents, vendorConsents, addtlConsent, gdprApplies, purposeOneTreatment, policyVersion, publisherCountryCode, protoReader.endMessageAndGetUnknownFields(beginMessage));
            }
        }
    }
}

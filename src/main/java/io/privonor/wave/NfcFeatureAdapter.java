/*
 * Wire protobuf adapter that converts NfcFeatures to and from the wire format. Field 1 is
 * hasFeature, field 2 is enabled and field 3 is secureEnabled, all booleans. The size calculation,
 * forward encoding, reverse encoding and decoding must agree on these tag numbers. Fields the
 * adapter does not know are kept as unknown-field bytes on decode and written back out on encode.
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

public final class NfcFeatureAdapter extends ProtoAdapter {
    public NfcFeatureAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        super(fieldEncoding, kClass, "type.googleapis.com/ssp.service.v1.DeviceFeatures.Nfc", syntax, (Object) null, "ssp/service/v1/device_features.proto");
    }

    public int encodedSize(Object obj) {
        NfcFeatures nfc = (NfcFeatures) obj;
        // Null fields count zero bytes, and a set boolean costs one key byte plus one value byte,
        // so all three set with no unknown fields gives 6.
        return ProtoAdapter.BOOL.encodedSizeWithTag(3, nfc.secureEnabled) + ProtoAdapter.BOOL.encodedSizeWithTag(2, nfc.enabled) + ProtoAdapter.BOOL.encodedSizeWithTag(1, nfc.hasFeature) + nfc.unknownFields().size();
    }

    public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        NfcFeatures nfc = (NfcFeatures) obj;
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, nfc.hasFeature);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, nfc.enabled);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 3, nfc.secureEnabled);
        protoWriter.writeBytes(nfc.unknownFields());
    }

    public Object redact(Object obj) {
        NfcFeatures nfc = (NfcFeatures) obj;
        // Redaction keeps all three values and drops only the unknown-field bytes.
        return new NfcFeatures(nfc.hasFeature, nfc.enabled, nfc.secureEnabled, ByteString.EMPTY);
    }

    /**
     * The reverse writer fills its buffer from the back, so writing the unknown fields first and
     * then tags 3 down to 1 yields the same byte order as the forward encoder.
     */
    public void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        NfcFeatures nfc = (NfcFeatures) obj;
        reverseProtoWriter.writeBytes(nfc.unknownFields());
        ProtoAdapter.BOOL.encodeWithTag(reverseProtoWriter, 3, nfc.secureEnabled);
        ProtoAdapter.BOOL.encodeWithTag(reverseProtoWriter, 2, nfc.enabled);
        ProtoAdapter.BOOL.encodeWithTag(reverseProtoWriter, 1, nfc.hasFeature);
    }

    public Object decode(ProtoReader protoReader) throws IOException {
        long beginMessage = protoReader.beginMessage();
        Boolean hasFeature = null;
        Boolean enabled = null;
        Boolean secureEnabled = null;
        while (true) {
            int nextTag = protoReader.nextTag();
            // A tag of -1 marks the end of the message, and any field never seen stays null.
            if (nextTag == -1) {
                return new NfcFeatures(hasFeature, enabled, secureEnabled, protoReader.endMessageAndGetUnknownFields(beginMessage));
            }
            if (nextTag == 1) {
                hasFeature = ProtoAdapter.BOOL.decode(protoReader);
            } else if (nextTag == 2) {
                enabled = ProtoAdapter.BOOL.decode(protoReader);
            } else if (nextTag != 3) {
                protoReader.readUnknownField(nextTag);
            } else {
                secureEnabled = ProtoAdapter.BOOL.decode(protoReader);
            }
        }
    }
}

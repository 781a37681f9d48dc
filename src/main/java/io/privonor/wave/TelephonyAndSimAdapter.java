/*
 * Encodes and decodes TelephonyAndSim with Wire: booleans at tags 1, 4 and 5 and strings at tags 2
 * and 3, in the order hasTelephony, networkOperator, simOperator, hasSim, roaming. decode gathers
 * these until the message ends, the forward and reverse encoders emit them in mirrored order so
 * their bytes match, encodedSize predicts that length, and redact keeps every field but drops
 * unknown ones.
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

public final class TelephonyAndSimAdapter extends ProtoAdapter {
    public TelephonyAndSimAdapter(FieldEncoding fieldEncoding, KClass cls, Syntax syntax) {
        super(fieldEncoding, cls, "type.googleapis.com/shared.device_features.v1.DeviceFeatures.TelephonyAndSim", syntax, null, "shared/device_features/v1/device_features.proto");
    }

    /**
     * Missing tags leave their field null, so a false hasSim and an absent one differ; if a tag
     * repeats, the last value wins.
     */
    public final Object decode(ProtoReader protoReader) throws IOException {
        ByteString unknownFields;
        Object hasTelephony = null;
        Object networkOperator = null;
        Object simOperator = null;
        Object hasSim = null;
        Object roaming = null;
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 ends this message; the beginMessage token closes it and yields the bytes of
            // skipped tags.
            if (nextTag == -1) {
                unknownFields = protoReader.endMessageAndGetUnknownFields(beginMessage);
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            if (nextTag != 5) {
                                // Tags beyond 5 are kept as unknown fields so a later encode
                                // writes them back.
                                protoReader.readUnknownField(nextTag);
                            } else {
                                roaming = ProtoAdapter.BOOL.decode(protoReader);
                            }
                        } else {
                            hasSim = ProtoAdapter.BOOL.decode(protoReader);
                        }
                    } else {
                        simOperator = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    networkOperator = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                hasTelephony = ProtoAdapter.BOOL.decode(protoReader);
            }
        }
        return new TelephonyAndSim((Boolean) hasTelephony, (String) networkOperator, (String) simOperator, (Boolean) hasSim, (Boolean) roaming, unknownFields);
    }

    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        TelephonyAndSim telephonyAndSim = (TelephonyAndSim) obj;
        // The BOOL and STRING adapters are fetched once and reused; only null values are skipped,
        // so a false boolean is still written.
        ProtoAdapter protoAdapter = ProtoAdapter.BOOL;
        protoAdapter.encodeWithTag(protoWriter, 1, telephonyAndSim.hasTelephony);
        ProtoAdapter protoAdapter2 = ProtoAdapter.STRING;
        protoAdapter2.encodeWithTag(protoWriter, 2, telephonyAndSim.networkOperator);
        protoAdapter2.encodeWithTag(protoWriter, 3, telephonyAndSim.simOperator);
        protoAdapter.encodeWithTag(protoWriter, 4, telephonyAndSim.hasSim);
        protoAdapter.encodeWithTag(protoWriter, 5, telephonyAndSim.roaming);
        protoWriter.writeBytes(telephonyAndSim.unknownFields());
    }

    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        TelephonyAndSim telephonyAndSim = (TelephonyAndSim) obj;
        // Unknown bytes go in first because the reverse writer fills from the end, putting them
        // last in the output as the forward encoder does.
        reverseProtoWriter.writeBytes(telephonyAndSim.unknownFields());
        ProtoAdapter protoAdapter = ProtoAdapter.BOOL;
        protoAdapter.encodeWithTag(reverseProtoWriter, 5, telephonyAndSim.roaming);
        protoAdapter.encodeWithTag(reverseProtoWriter, 4, telephonyAndSim.hasSim);
        ProtoAdapter protoAdapter2 = ProtoAdapter.STRING;
        protoAdapter2.encodeWithTag(reverseProtoWriter, 3, telephonyAndSim.simOperator);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 2, telephonyAndSim.networkOperator);
        protoAdapter.encodeWithTag(reverseProtoWriter, 1, telephonyAndSim.hasTelephony);
    }

    public final int encodedSize(Object obj) {
        TelephonyAndSim telephonyAndSim = (TelephonyAndSim) obj;
        // Must match the bytes encode writes: a non-null boolean costs 2 bytes, one key and one
        // value, even when false, and a string "abc" at tag 2 costs 5: key, length and three bytes
        // of text.
        return ProtoAdapter.BOOL.encodedSizeWithTag(5, telephonyAndSim.roaming) + ProtoAdapter.BOOL.encodedSizeWithTag(4, telephonyAndSim.hasSim) + ProtoAdapter.STRING.encodedSizeWithTag(3, telephonyAndSim.simOperator) + ProtoAdapter.STRING.encodedSizeWithTag(2, telephonyAndSim.networkOperator) + ProtoAdapter.BOOL.encodedSizeWithTag(1, telephonyAndSim.hasTelephony) + telephonyAndSim.unknownFields().size();
    }

    public final Object redact(Object obj) {
        TelephonyAndSim telephonyAndSim = (TelephonyAndSim) obj;
        // Every field is copied unchanged; only ByteString.EMPTY replaces the unknown fields.
        TelephonyAndSim redacted = new TelephonyAndSim(telephonyAndSim.hasTelephony, telephonyAndSim.networkOperator, telephonyAndSim.simOperator, telephonyAndSim.hasSim, telephonyAndSim.roaming, ByteString.EMPTY);
        return redacted;
    }
}

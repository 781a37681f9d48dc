/*
 * Encodes and decodes InstallationSource with Wire: the strings name, store and referrer at tags 1
 * to 3 and an int32 code at tag 4. decode collects fields until the end of the message, the
 * forward and reverse encoders write the same fields in mirrored order, encodedSize adds up their
 * sizes, and redact drops only the unknown fields.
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

public final class InstallationSourceAdapter extends ProtoAdapter {
    public InstallationSourceAdapter(FieldEncoding fieldEncoding, KClass cls, Syntax syntax) {
        super(fieldEncoding, cls, "type.googleapis.com/shared.app.v1.InstallationSource", syntax, null, "shared/app/v1/app.proto");
    }

    /**
     * Each field stays null when its tag is absent, and a repeated tag keeps the last value; tags
     * other than 1 to 4 are read into the unknown fields.
     */
    public final Object decode(ProtoReader protoReader) throws IOException {
        ByteString unknownFields;
        Object name = null;
        Object store = null;
        Object referrer = null;
        Object code = null;
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // Tag -1 ends the message; the beginMessage token closes it and returns the bytes of
            // skipped fields.
            if (nextTag == -1) {
                unknownFields = protoReader.endMessageAndGetUnknownFields(beginMessage);
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            protoReader.readUnknownField(nextTag);
                        } else {
                            // INT32 yields a boxed Integer, so a missing code stays null rather
                            // than 0.
                            code = ProtoAdapter.INT32.decode(protoReader);
                        }
                    } else {
                        referrer = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    store = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                name = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        return new InstallationSource((String) name, (String) store, (String) referrer, (Integer) code, unknownFields);
    }

    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        InstallationSource installationSource = (InstallationSource) obj;
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 1, installationSource.name);
        protoAdapter.encodeWithTag(protoWriter, 2, installationSource.store);
        protoAdapter.encodeWithTag(protoWriter, 3, installationSource.referrer);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, installationSource.code);
        protoWriter.writeBytes(installationSource.unknownFields());
    }

    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        InstallationSource installationSource = (InstallationSource) obj;
        // Written first because the reverse writer builds the output from the end, so these bytes
        // land after tag 4 as in the forward encoder.
        reverseProtoWriter.writeBytes(installationSource.unknownFields());
        ProtoAdapter.INT32.encodeWithTag(reverseProtoWriter, 4, installationSource.code);
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(reverseProtoWriter, 3, installationSource.referrer);
        protoAdapter.encodeWithTag(reverseProtoWriter, 2, installationSource.store);
        protoAdapter.encodeWithTag(reverseProtoWriter, 1, installationSource.name);
    }

    public final int encodedSize(Object obj) {
        InstallationSource installationSource = (InstallationSource) obj;
        // Must equal the bytes encode writes; for example code 300 adds 3 bytes, one for the tag
        // and two for the varint, while a negative code takes 11 because int32 negatives are
        // sign-extended to ten varint bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(4, installationSource.code) + ProtoAdapter.STRING.encodedSizeWithTag(3, installationSource.referrer) + ProtoAdapter.STRING.encodedSizeWithTag(2, installationSource.store) + ProtoAdapter.STRING.encodedSizeWithTag(1, installationSource.name) + installationSource.unknownFields().size();
    }

    public final Object redact(Object obj) {
        InstallationSource installationSource = (InstallationSource) obj;
        // All four fields are kept; only the unknown fields are replaced by ByteString.EMPTY.
        InstallationSource redacted = new InstallationSource(installationSource.name, installationSource.store, installationSource.referrer, installationSource.code, ByteString.EMPTY);
        return redacted;
    }
}

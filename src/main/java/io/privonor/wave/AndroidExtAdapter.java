/*
 * Reads and writes AndroidExt messages in protobuf wire format through Wire's ProtoAdapter hooks.
 * decode walks tags 1 to 4 into local values and keeps anything it cannot map as unknown fields.
 * It then builds an AndroidExt and requires api_level. Both encode methods write the same four
 * tags plus the saved unknown bytes, and encodedSize adds up those same parts. redact returns a
 * copy with only the unknown fields cleared.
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

public final class AndroidExtAdapter extends ProtoAdapter {
    public AndroidExtAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        super(fieldEncoding, kClass, "type.googleapis.com/third_party.iab.openrtb.v2.AndroidExt", syntax, null, "third_party/iab/openrtb/v2/ext.proto");
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        // The token from beginMessage must go back to endMessageAndGetUnknownFields, which closes
        // this message and hands over the skipped fields.
        long token = protoReader.beginMessage();
        Object obj = null;
        Integer num = null;
        Boolean bool = null;
        AndroidExtEnum androidExtEnum = null;
        while (true) {
            // nextTag returns -1 at the end of the message; a tag seen twice overwrites the
            // earlier value.
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                num = (Integer) ProtoAdapter.UINT32.decode(protoReader);
            } else if (nextTag == 2) {
                bool = (Boolean) ProtoAdapter.BOOL.decode(protoReader);
            } else if (nextTag == 3) {
                try {
                    androidExtEnum = (AndroidExtEnum) AndroidExtEnum.ADAPTER.decode(protoReader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // An enum number with no AndroidExtEnum constant is kept as an unknown varint,
                    // so re-encoding still carries it while enumValue stays null.
                    protoReader.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                }
            } else if (nextTag != 4) {
                // Tags other than 1 to 4 are skipped and held for the unknown-fields bytes.
                protoReader.readUnknownField(nextTag);
            } else {
                obj = (String) ProtoAdapter.STRING.decode(protoReader);
            }
        }
        ByteString unknownFields = protoReader.endMessageAndGetUnknownFields(token);
        Object adapter = AndroidExt.ADAPTER;
        // api_level is the only required field: a message without tag 1 fails with
        // missingRequiredFields instead of producing an AndroidExt.
        if (num == null) {
            throw Internal.missingRequiredFields(num, "api_level");
        }
        int apiLevel = num;
        return new AndroidExt(apiLevel, bool, androidExtEnum, (String) obj, unknownFields);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        AndroidExt androidExt = (AndroidExt) obj;
        ProtoAdapter.UINT32.encodeWithTag(protoWriter, 1, Integer.valueOf(androidExt.apiLevel));
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, androidExt.boolValue);
        AndroidExtEnum.ADAPTER.encodeWithTag(protoWriter, 3, androidExt.enumValue);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, androidExt.stringValue);
        // Unknown fields are appended after the known tags; null optional fields are left out by
        // encodeWithTag.
        protoWriter.writeBytes(androidExt.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        AndroidExt androidExt = (AndroidExt) obj;
        // ReverseProtoWriter builds output from the end backwards, so fields are written here in
        // the opposite order to give the same bytes as the forward encode.
        reverseProtoWriter.writeBytes(androidExt.unknownFields());
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 4, androidExt.stringValue);
        AndroidExtEnum.ADAPTER.encodeWithTag(reverseProtoWriter, 3, androidExt.enumValue);
        ProtoAdapter.BOOL.encodeWithTag(reverseProtoWriter, 2, androidExt.boolValue);
        ProtoAdapter.UINT32.encodeWithTag(reverseProtoWriter, 1, Integer.valueOf(androidExt.apiLevel));
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        AndroidExt androidExt = (AndroidExt) obj;
        int size = androidExt.unknownFields().size();
        ProtoAdapter<Boolean> protoAdapter = ProtoAdapter.BOOL;
        return ProtoAdapter.STRING.encodedSizeWithTag(4, androidExt.stringValue) + AndroidExtEnum.ADAPTER.encodedSizeWithTag(3, androidExt.enumValue) + ProtoAdapter.UINT32.encodedSizeWithTag(1, Integer.valueOf(androidExt.apiLevel)) + protoAdapter.encodedSizeWithTag(2, androidExt.boolValue) + size;
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object redact(Object obj) {
        AndroidExt androidExt = (AndroidExt) obj;
        ByteString unknownFields = ByteString.EMPTY;
        return new AndroidExt(androidExt.apiLevel, androidExt.boolValue, androidExt.enumValue, androidExt.stringValue, unknownFields);
    }
}

/*
 * Converts a message with two required strings, placement_id at tag 1 and unit_id at tag 2, to and
 * from the protobuf wire format with Wire. Decoding fails if either string is missing, checking
 * placement_id first. Unknown tags are kept and written back out by both encoders. Redaction keeps
 * both strings and drops only the unknown bytes.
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

public final class MintegralParamsAdapter extends ProtoAdapter {
    public MintegralParamsAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        // Registers the message's type URL and proto source path with the base adapter.
        super(fieldEncoding, kClass, "type.googleapis.com/ssp.service.v1.RequestAdResponse.MintegralParams", syntax, (Object)null, "ssp/service/v1/service.proto");
    }

    public final Object decode(ProtoReader reader) throws IOException {
        long token = reader.beginMessage();
        Object placementId = null;
        Object unitId = null;

        int tag;
        // Reads until nextTag returns -1; a repeated tag overwrites the earlier string.
        while((tag = reader.nextTag()) != -1) {
            switch(tag) {
                case 1:
                    placementId = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    unitId = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    reader.readUnknownField(tag);
            }
        }

        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        if (placementId == null) {
            // missingRequiredFields builds an exception naming the absent field. Because tag 1 is
            // checked first, a message lacking both strings is reported as missing placement_id.
            throw Internal.missingRequiredFields(placementId, "placement_id");
        } else {
            if (unitId == null) {
                throw Internal.missingRequiredFields(unitId, "unit_id");
            } else {
                return new MintegralParams((String)placementId, (String)unitId, unknownFields);
            }
        }
    }

    public final void encode(ProtoWriter writer, Object value) throws IOException {
        MintegralParams value2 = (MintegralParams)value;
        ProtoAdapter adapter = ProtoAdapter.STRING;
        // Both fields are required, so each is written under its tag, followed by the kept unknown
        // bytes.
        adapter.encodeWithTag(writer, 1, value2.placementId);
        adapter = ProtoAdapter.STRING;
        adapter.encodeWithTag(writer, 2, value2.unitId);
        writer.writeBytes(value2.unknownFields());
    }

    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        MintegralParams value2 = (MintegralParams)value;
        // The reverse writer fills from the end, so the unknown bytes and then tag 2 are written
        // first. This gives the forward order: tag 1, tag 2, unknown bytes.
        writer.writeBytes(value2.unknownFields());
        ProtoAdapter adapter = ProtoAdapter.STRING;
        adapter.encodeWithTag(writer, 2, value2.unitId);
        adapter = ProtoAdapter.STRING;
        adapter.encodeWithTag(writer, 1, value2.placementId);
    }

    public final int encodedSize(Object value) {
        MintegralParams value2 = (MintegralParams)value;
        // The size is the unknown bytes plus each string with its tag, matching what encode
        // writes.
        int size = value2.unknownFields().size();
        ProtoAdapter adapter = ProtoAdapter.STRING;
        size += adapter.encodedSizeWithTag(1, value2.placementId);
        adapter = ProtoAdapter.STRING;
        return size + adapter.encodedSizeWithTag(2, value2.unitId);
    }

    public final Object redact(Object value) {
        MintegralParams value2 = (MintegralParams)value;
        ByteString unknownFields = ByteString.EMPTY;
        String placementId = value2.placementId;
        String unitId = value2.unitId;
        return new MintegralParams(placementId, unitId, unknownFields);
    }
}

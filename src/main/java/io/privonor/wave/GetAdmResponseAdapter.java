/*
 * Hand-written Java ProtoAdapter for GetAdmResponse: tag 1 holds adm, and every other tag is
 * carried as unknown bytes. decode throws when no tag 1 appears. Both the forward and the reverse
 * writer are implemented; they write in opposite orders so that the resulting bytes place adm
 * before the unknown fields either way.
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
 * Adapter for GetAdmResponse. Its only field is adm at tag 1, and decoding requires it.
 */
public final class GetAdmResponseAdapter extends ProtoAdapter {
    public GetAdmResponseAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        // Passes the type URL and the .proto path that the base class reports for this message.
        super(fieldEncoding, kClass, "type.googleapis.com/ssp.service.v1.GetAdmResponse", syntax, null, "ssp/service/v1/service.proto");
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // The token from beginMessage is what endMessageAndGetUnknownFields needs to close this
        // same message.
        long beginMessage = reader.beginMessage();
        String adm = null;
        while (true) {
            int nextTag = reader.nextTag();
            // -1 marks the end of the message.
            if (nextTag == -1) {
                ByteString unknownFields = reader.endMessageAndGetUnknownFields(beginMessage);
                if (adm != null) {
                    return new GetAdmResponse(adm, unknownFields);
                }
                // Reached only when no tag 1 was read; a repeated tag 1 keeps its last value.
                throw Internal.missingRequiredFields(adm, "adm");
            } else if (nextTag != 1) {
                reader.readUnknownField(nextTag);
            } else {
                adm = (String) ProtoAdapter.STRING.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        GetAdmResponse value = (GetAdmResponse) obj;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.adm);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        GetAdmResponse value = (GetAdmResponse) obj;
        // The reverse writer fills from the end, so unknown bytes written first end up after adm,
        // as in the forward encode.
        writer.writeBytes(value.unknownFields());
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.adm);
    }

    @Override
    public final int encodedSize(Object obj) {
        GetAdmResponse value = (GetAdmResponse) obj;
        // Unknown bytes plus the tagged, length-prefixed adm string.
        return value.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(1, value.adm);
    }

    @Override
    public final Object redact(Object obj) {
        // Keeps adm and drops only the unknown bytes.
        return new GetAdmResponse(((GetAdmResponse) obj).adm, ByteString.EMPTY);
    }
}

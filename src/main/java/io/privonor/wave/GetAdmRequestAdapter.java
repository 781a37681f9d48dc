/*
 * Reads and writes GetAdmRequest, whose only field is the string auction_id at tag 1, as protobuf
 * bytes via Wire. decode enforces that this field is present, while encode, encodedSize and redact
 * carry it along with any preserved unknown fields.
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
import java.lang.reflect.InvocationTargetException;

import kotlin.reflect.KClass;

import okio.ByteString;

public final class GetAdmRequestAdapter extends ProtoAdapter {
    public GetAdmRequestAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        super(fieldEncoding, kClass, "type.googleapis.com/ssp.service.v1.GetAdmRequest", syntax, null, "ssp/service/v1/service.proto");
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader reader) throws IOException {
        // This token pairs with endMessageAndGetUnknownFields when tag -1 ends the message.
        long beginMessage = reader.beginMessage();
        String str = null;
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                ByteString endMessageAndGetUnknownFields = reader.endMessageAndGetUnknownFields(beginMessage);
                Object adapter = GetAdmRequest.ADAPTER;
                // auction_id is required. If tag 1 never appeared, decode throws the exception
                // built by Internal.missingRequiredFields naming auction_id instead of returning a
                // request.
                if (str != null) {
                    return new GetAdmRequest(str, endMessageAndGetUnknownFields);
                }
                throw Internal.missingRequiredFields(str, "auction_id");
            } else if (nextTag != 1) {
                reader.readUnknownField(nextTag);
            } else {
                // If tag 1 occurs more than once, the last value read wins.
                str = (String) ProtoAdapter.STRING.decode(reader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        GetAdmRequest value = (GetAdmRequest) obj;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.auctionId);
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        GetAdmRequest value = (GetAdmRequest) obj;
        // Reverse writing starts with the unknown fields so they end up after tag 1 in the final
        // bytes.
        writer.writeBytes(value.unknownFields());
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.auctionId);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        GetAdmRequest value = (GetAdmRequest) obj;
        // For example, an auction id of "abc" costs 1 key byte, 1 length byte and 3 data bytes, 5
        // in total, plus any unknown bytes.
        return value.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(1, value.auctionId);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object redact(Object obj) {
        GetAdmRequest value = (GetAdmRequest) obj;
        ByteString byteString = ByteString.EMPTY;
        // Keeps the auction id and drops only the unknown fields.
        return new GetAdmRequest(value.auctionId, byteString);
    }
}

/*
 * Converts a message with two required fields, a StringPairMessage at tag 1 and a string at tag 2,
 * to and from the protobuf wire format with Wire. Decoding rejects a message lacking either field,
 * checking tag 1 first. Unknown tags are kept and written back out by both encoders. Redaction
 * passes the nested message through StringPairMessage's own redaction, keeps the string and drops
 * the unknown bytes.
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

public final class PangleRequestAdExtAdapter extends ProtoAdapter {
    public PangleRequestAdExtAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        super(fieldEncoding,kClass, "type.googleapis.com/ext.adapter.pangle.v1.PangleRequestAdExt",  syntax, (Object)null, "ext/adapter/pangle/v1/ext.proto");
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        int tag;

        long token = reader.beginMessage();
        Object networkIds = null;
        Object buyerUid = null;
        // The continue statements go straight to the next nextTag call; only the default branch
        // reads and buffers an unknown field.
        while ((tag = reader.nextTag()) != -1) {
            switch (tag) {
                case 1: {
                    networkIds = StringPairMessage.ADAPTER.decode(reader);
                    continue;
                }
                case 2: {
                    buyerUid = ProtoAdapter.STRING.decode(reader);
                    continue;
                }
                default: {
                    reader.readUnknownField(tag);
                }
            }
        }
        // Closes the message with the token from beginMessage and returns the buffered unknown
        // bytes.
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        StringPairMessage ids = (StringPairMessage) networkIds;
        if (ids == null) {
            // A message without tag 1 fails here as missing network_ids, before tag 2 is checked.
            throw Internal.missingRequiredFields(networkIds, "network_ids");
        }
        String uid = (String) buyerUid;
        if (uid == null) {
            throw Internal.missingRequiredFields(buyerUid, "buyeruid");
        }
        return new PangleRequestAdExt(ids, uid, unknownFields);

    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        PangleRequestAdExt value2 = (PangleRequestAdExt)value;
        // Fields go out in tag order, then the kept unknown bytes.
        StringPairMessage.ADAPTER.encodeWithTag(writer, 1, value2.networkIds);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value2.buyerUid);
        writer.writeBytes(value2.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        PangleRequestAdExt value2 = (PangleRequestAdExt)value;
        // Writing the unknown bytes, then tag 2, then tag 1 into the reverse writer produces the
        // same byte layout as the forward encoder.
        writer.writeBytes(value2.unknownFields());
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value2.buyerUid);
        StringPairMessage.ADAPTER.encodeWithTag(writer, 1, value2.networkIds);
    }

    @Override
    public final int encodedSize(Object value) {
        PangleRequestAdExt value2 = (PangleRequestAdExt)value;
        // Sums the same three parts that encode writes.
        int size = value2.unknownFields().size() + StringPairMessage.ADAPTER.encodedSizeWithTag(1, value2.networkIds);
        return size + ProtoAdapter.STRING.encodedSizeWithTag(2, value2.buyerUid);
    }

    @Override
    public final Object redact(Object value) {
        PangleRequestAdExt value2 = (PangleRequestAdExt)value;
        // The nested message is redacted by its own adapter, while the string is copied as is.
        StringPairMessage networkIds = StringPairMessage.ADAPTER.redact(value2.networkIds);
        ByteString unknownFields = ByteString.EMPTY;
        String buyerUid = value2.buyerUid;
        return new PangleRequestAdExt(networkIds, buyerUid, unknownFields);
    }
}

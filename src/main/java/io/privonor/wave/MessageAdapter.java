/*
 * Reads and writes FlagMessage as protobuf bytes by hand: tag 1 is a bool, tag 2 an int64, and any
 * other tag is kept as unknown bytes. Decode loops over tags until the reader reports the end. The
 * two encoders write the same fields in opposite orders, one for Wire's forward writer and one for
 * its reverse writer. encodedSize must agree with what they produce.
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

/**
 * FlagMessage's adapter: tag 1 enabled (bool, absent means true), tag 2 timeout (int64).
 */
public final class MessageAdapter extends ProtoAdapter<FlagMessage> {
    public MessageAdapter(FieldEncoding fieldEncoding, KClass<FlagMessage> type, Syntax syntax) {
        super(fieldEncoding, type, "type.googleapis.com/config.service.v1.FeatureCollectionConfig", syntax, null, "config/service/v1/service.proto");
    }

    @Override
    public final FlagMessage decode(ProtoReader reader) throws IOException {
        // The token from beginMessage is needed later by endMessageAndGetUnknownFields, which
        // closes this nested message and collects its unknown bytes.
        long token = reader.beginMessage();
        // Starting at true means a message without tag 1, including an empty one, decodes as
        // enabled; only an explicit false turns the flag off.
        Boolean enabled = true;
        Long timeout = null;
        while (true) {
            int tag = reader.nextTag();
            // nextTag returns -1 once the message's bytes are used up.
            if (tag == -1) break;
            if (tag == 1) {
                enabled = ProtoAdapter.BOOL.decode(reader);
            } else if (tag == 2) {
                timeout = ProtoAdapter.INT64.decode(reader);
            } else {
                reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new FlagMessage(enabled, timeout, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, FlagMessage value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.getEnabled());
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.getTimeout());
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, FlagMessage value) throws IOException {
        writer.writeBytes(value.unknownFields());
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.getTimeout());
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.getEnabled());
    }

    @Override
    public final int encodedSize(FlagMessage value) {
        return value.unknownFields().size()
                + ProtoAdapter.BOOL.encodedSizeWithTag(1, value.getEnabled())
                + ProtoAdapter.INT64.encodedSizeWithTag(2, value.getTimeout());
    }

    @Override
    public final FlagMessage redact(FlagMessage value) {
        // Both fields are kept; only the unknown bytes are dropped.
        return new FlagMessage(value.getEnabled(), value.getTimeout(), ByteString.EMPTY);
    }
}

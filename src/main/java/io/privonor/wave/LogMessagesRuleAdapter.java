/*
 * A Wire ProtoAdapter that converts LogMessagesRule values to and from the protobuf wire format.
 * The message has two repeated string fields: tag 1 fills the include list and tag 2 fills the
 * exclude list. Decoding collects both lists and keeps any unrecognised fields as unknown-field
 * bytes, so encoding writes them back out. The forward and reverse encoders write the same parts
 * in opposite order, and encodedSize adds up those same parts.
 */
package io.privonor.wave;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KClass;

import okio.ByteString;

public final class LogMessagesRuleAdapter extends ProtoAdapter {
    public LogMessagesRuleAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        // The type URL and source proto path are fixed here for LogMessagesRule, while field
        // encoding, class and syntax come from the caller.
        super(fieldEncoding, kClass, "type.googleapis.com/config.service.v1.LogMessagesRule", syntax, null, "config/service/v1/service.proto");
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ArrayList includeList = new ArrayList<>();
        ArrayList excludeList = new ArrayList<>();
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields once
        // nextTag returns -1, which marks the end of the message.
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                return new LogMessagesRule(includeList, excludeList, reader.endMessageAndGetUnknownFields(token));
            }
            // A repeated string arrives as one element per tag, so each occurrence of tag 1
            // appends one entry in arrival order.
            if (nextTag == 1) {
                includeList.add(ProtoAdapter.STRING.decode(reader));
            } else if (nextTag != 2) {
                // Any tag other than 1 or 2 is read into the unknown fields rather than dropped.
                reader.readUnknownField(nextTag);
            } else {
                excludeList.add(ProtoAdapter.STRING.decode(reader));
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        LogMessagesRule value = (LogMessagesRule) o;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.asRepeated().encodeWithTag(writer, 1, value.includeList);
        protoAdapter.asRepeated().encodeWithTag(writer, 2, value.excludeList);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object o) throws IOException {
        LogMessagesRule value = (LogMessagesRule) o;
        // ReverseProtoWriter builds its output from the end backwards. Writing unknown fields
        // first and tag 1 last therefore gives the same byte order as the forward encoder.
        writer.writeBytes(value.unknownFields());
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.asRepeated().encodeWithTag(writer, 2, value.excludeList);
        protoAdapter.asRepeated().encodeWithTag(writer, 1, value.includeList);
    }

    @Override
    public final int encodedSize(Object o) {
        LogMessagesRule value = (LogMessagesRule) o;
        int size = value.unknownFields().size() + 0;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        int size2 = protoAdapter.asRepeated().encodedSizeWithTag(1, value.includeList) + size;
        return protoAdapter.asRepeated().encodedSizeWithTag(2, value.excludeList) + size2;
    }

    @Override
    public final Object redact(Object o) {
        LogMessagesRule value = (LogMessagesRule) o;
        List includeList = value.includeList;
        List excludeList = value.excludeList;
        // Redaction keeps both string lists as they are and clears only the unknown fields.
        return new LogMessagesRule(includeList, excludeList, ByteString.EMPTY);
    }
}

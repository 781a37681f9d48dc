/*
 * Converts Timestamp messages to and from the protobuf wire format for Wire: tag 1 holds a
 * required int64 milliseconds and tag 2 an optional int32 nanos. decode collects both fields plus
 * any unknown tags and throws when milliseconds is missing. Both encode methods and encodedSize
 * cover the same two fields and the unknown bytes, while redact copies both values and drops the
 * unknown bytes.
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

public final class TimestampAdapter extends ProtoAdapter {
    public TimestampAdapter(FieldEncoding fieldEncoding, KClass typeUrl, Syntax kClass) {
        super(fieldEncoding, typeUrl, "type.googleapis.com/shared.timestamp.v1.Timestamp", kClass, null, "shared/timestamp/v1/timestamp.proto");
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {

        long token = reader.beginMessage();

        Object field1 = null;
        Object field2 = null;
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) break;
            // Tag 1 is decoded as int64 and tag 2 as int32; any other tag is kept as unknown
            // bytes, and a repeated tag keeps its last value.
            if (tag != 1) {
                if (tag != 2) {
                    reader.readUnknownField(tag);
                } else {
                    field2 = INT32.decode(reader);
                }
            } else {
                field1 = INT64.decode(reader);
            }
        }
        ByteString message = reader.endMessageAndGetUnknownFields(token);
        // Without tag 1 the message is rejected through Internal.missingRequiredFields instead of
        // being built with a missing time.
        Long milliseconds = (Long) field1;
        if (milliseconds == null) {
            throw Internal.missingRequiredFields(field1, "milliseconds");
        }
        // nanos stays null when tag 2 was absent.
        return new Timestamp(milliseconds, (Integer) field2, message);
    }

    @Override
    public final void encode(ProtoWriter writer, Object protoMessage) throws IOException {
        Timestamp value = (Timestamp) protoMessage;
        INT64.encodeWithTag(writer, 1, value.milliseconds);
        INT32.encodeWithTag(writer, 2, value.nanos);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object protoMessage) throws IOException {
        Timestamp value = (Timestamp) protoMessage;

        // The reverse writer fills from the end, so unknown bytes and then descending tags give
        // the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields());
        INT32.encodeWithTag(writer, 2, value.nanos);
        INT64.encodeWithTag(writer, 1, value.milliseconds);
    }

    @Override
    public final int encodedSize(Object protoMessage) {
        Timestamp value = (Timestamp) protoMessage;

        // This must match the bytes encode writes, and a null nanos contributes nothing.
        return value.unknownFields().size() + INT64.encodedSizeWithTag(1, value.milliseconds) + INT32.encodedSizeWithTag(2, value.nanos);
    }

    @Override
    public final Object redact(Object protoMessage) {
        Timestamp value = (Timestamp) protoMessage;
        // Timestamp has no nested messages, so redaction only clears the unknown fields.
        ByteString message = ByteString.EMPTY;

        long milliseconds = value.milliseconds;
        Integer nanos = value.nanos;

        return new Timestamp(milliseconds, nanos, message);
    }
}

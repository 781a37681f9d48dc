/*
 * Converts EventRecordProto objects to and from protobuf bytes through Wire, using tag 1 for an
 * int64 timestamp, tag 2 for a float value and tag 3 for a bool. decode gathers the three fields
 * into nullable locals and keeps any other tags as unknown bytes. The encoders and encodedSize
 * cover the same three tags, so they must stay in step.
 */
package io.privonor.wave;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import kotlin.reflect.KClass;

import okio.ByteString;

public final class RawEventSampleAdapter extends ProtoAdapter {
    public RawEventSampleAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        super(fieldEncoding, kClass, "type.googleapis.com/pulse.signal.v1.RawEventSample", syntax, null, "pulse/signal/v1/signal.proto");
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader reader) throws IOException {
        Boolean bool = null;
        // The token from beginMessage is consumed by endMessageAndGetUnknownFields after tag -1
        // ends the loop.
        long beginMessage = reader.beginMessage();
        Float f = null;
        Long l = null;
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                l = (Long) ProtoAdapter.INT64.decode(reader);
            } else if (nextTag == 2) {
                f = (Float) ProtoAdapter.FLOAT.decode(reader);
            } else if (nextTag != 3) {
                reader.readUnknownField(nextTag);
            } else {
                bool = (Boolean) ProtoAdapter.BOOL.decode(reader);
            }
        }
        ByteString endMessageAndGetUnknownFields = reader.endMessageAndGetUnknownFields(beginMessage);
        // Any field whose tag never appeared is passed as null.
        return new EventRecordProto(l, f, bool, endMessageAndGetUnknownFields);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        EventRecordProto eventRecordProto = (EventRecordProto) obj;
        // Fields are written in ascending tag order. Wire skips null values, so a record with no
        // fields set encodes as just its unknown bytes.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, eventRecordProto.timestamp);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 2, eventRecordProto.value);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 3, eventRecordProto.enabled);
        protoWriter.writeBytes(eventRecordProto.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        EventRecordProto eventRecordProto = (EventRecordProto) obj;
        // Reverse writing runs back to front: writing the unknown bytes and then tags 3, 2 and 1
        // produces the same layout as the forward encode.
        reverseProtoWriter.writeBytes(eventRecordProto.unknownFields());
        ProtoAdapter.BOOL.encodeWithTag(reverseProtoWriter, 3, eventRecordProto.enabled);
        ProtoAdapter.FLOAT.encodeWithTag(reverseProtoWriter, 2, eventRecordProto.value);
        ProtoAdapter.INT64.encodeWithTag(reverseProtoWriter, 1, eventRecordProto.timestamp);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        EventRecordProto eventRecordProto = (EventRecordProto) obj;
        // For example, timestamp 1, value 2.5 and enabled true cost 2 + 5 + 2 = 9 bytes, plus any
        // unknown bytes.
        return eventRecordProto.unknownFields().size() + ProtoAdapter.INT64.encodedSizeWithTag(1, eventRecordProto.timestamp) + ProtoAdapter.FLOAT.encodedSizeWithTag(2, eventRecordProto.value) + ProtoAdapter.BOOL.encodedSizeWithTag(3, eventRecordProto.enabled);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object redact(Object obj) {
        EventRecordProto eventRecordProto = (EventRecordProto) obj;
        ByteString byteString = ByteString.EMPTY;
        // Keeps all three values and empties only the unknown fields.
        return new EventRecordProto(eventRecordProto.timestamp, eventRecordProto.value, eventRecordProto.enabled, byteString);
    }
}

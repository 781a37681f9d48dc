/*
 * Converts Experiment messages to and from protobuf wire format for the Wire runtime. decode reads
 * tags until the message ends, keeps the last value seen for each known field, saves the bytes of
 * any other tag as unknown fields, and then requires both fields to be present. The two encode
 * overloads and encodedSize must agree on the same byte layout: field 1, then field 2, then the
 * preserved unknown bytes.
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
 * Wire adapter for Experiment: field 1 is the store name as a string, field 2 the StoreKind
 * enum; any other tag is kept as an unknown field.
 */
public final class ExperimentAdapter extends ProtoAdapter<Experiment> {
    public ExperimentAdapter(
            FieldEncoding fieldEncoding,
            KClass<Experiment> type,
            Syntax syntax
    ) {
        super(fieldEncoding, type, "type.googleapis.com/shared.experiment.v1.Experiment", syntax, null,
                "shared/experiment/v1/experiment.proto");
    }

    @Override
    public Experiment decode(ProtoReader reader) throws IOException {
        String name = null;
        StoreKind group = null;
        // The token from beginMessage must be passed back to endMessageAndGetUnknownFields to
        // close this message, and nextTag returns -1 once the message's bytes are used up. A
        // repeated tag overwrites the value read earlier.
        long token = reader.beginMessage();
        int tag;
        while ((tag = reader.nextTag()) != -1) {
            switch (tag) {
                case 1:
                    name = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    try {
                        group = StoreKind.ADAPTER.decode(reader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // An enum number that StoreKind doesn't know is kept as a varint unknown
                        // field under tag 2, so re-encoding preserves it. group stays null,
                        // though, so a message whose only tag 2 holds such a number fails the
                        // required check below.
                        reader.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                    break;
                default:
                    reader.readUnknownField(tag);
                    break;
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        // The required checks run only after the whole message has been consumed and closed, so
        // the reader is not left partway through the message when the exception is thrown.
        if (name == null) {
            throw Internal.missingRequiredFields(name, "name");
        }
        if (group == null) {
            throw Internal.missingRequiredFields(group, "group");
        }
        return new Experiment(
                name,
                group,
                unknownFields
        );
    }

    @Override
    public void encode(ProtoWriter writer, Experiment value) throws IOException {
        STRING.encodeWithTag(writer, 1, value.storeName);
        StoreKind.ADAPTER.encodeWithTag(writer, 2, value.storeKind);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Experiment value) throws IOException {
        // ReverseProtoWriter builds its output back to front, so writing in the opposite order
        // yields the same bytes as the forward encode: field 1, then field 2, then the unknown
        // fields.
        writer.writeBytes(value.unknownFields());
        StoreKind.ADAPTER.encodeWithTag(writer, 2, value.storeKind);
        STRING.encodeWithTag(writer, 1, value.storeName);
    }

    @Override
    public int encodedSize(Experiment value) {
        // This must match exactly what encode writes, because Wire uses this size for length
        // prefixes when the message is nested inside another.
        int size = value.unknownFields().size();
        size += STRING.encodedSizeWithTag(1, value.storeName);
        size += StoreKind.ADAPTER.encodedSizeWithTag(2, value.storeKind);
        return size;
    }

    @Override
    public Experiment redact(Experiment value) {
        // Keeps both fields and drops only the unknown fields.
        return new Experiment(
                value.storeName,
                value.storeKind,
                ByteString.EMPTY
        );
    }
}

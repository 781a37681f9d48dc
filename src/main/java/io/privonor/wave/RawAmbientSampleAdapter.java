/*
 * Converts RawAmbientSample values to and from protobuf wire bytes with Wire. Field 1 is an int64
 * timestamp, field 2 a nested Vector3 message, and fields 3 and 4 are floats for light and
 * pressure. None is required, so any missing field decodes to null. Both encode methods and
 * encodedSize cover the four fields plus retained unknown bytes, and redact recurses into the
 * Vector3 while dropping the unknown bytes.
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

public final class RawAmbientSampleAdapter extends ProtoAdapter {
    public RawAmbientSampleAdapter(FieldEncoding encoding, KClass type, Syntax syntax) {
        super(encoding, type, "type.googleapis.com/pulse.signal.v1.RawAmbientSample", syntax, null,
                "pulse/signal/v1/signal.proto");
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        long beginMessage = reader.beginMessage();
        Object pressure = null;
        Object light = null;
        Object triple = null;
        Object timestampMs = null;
        // The nested ifs dispatch on tags 1 to 4, and nextTag returns -1 at the end of the
        // message. Any other tag goes to the unknown-field buffer, so a round trip keeps it, and a
        // repeated tag overwrites the earlier value.
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            reader.readUnknownField(nextTag);
                            continue;
                        }
                        pressure = ProtoAdapter.FLOAT.decode(reader);
                        continue;
                    }
                    light = ProtoAdapter.FLOAT.decode(reader);
                    continue;
                }
                triple = Vector3.ADAPTER.decode(reader);
                continue;
            }
            timestampMs = ProtoAdapter.INT64.decode(reader);
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(beginMessage);
        // No required-field check is made, so an empty message yields a sample whose four fields
        // are all null.
        return new RawAmbientSample((Long) timestampMs, (Vector3) triple, (Float) light, (Float) pressure,
                unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        RawAmbientSample sample = (RawAmbientSample) value;
        ProtoAdapter.INT64.encodeWithTag(writer, 1, sample.timestampMs);
        Vector3.ADAPTER.encodeWithTag(writer, 2, sample.triple);
        ProtoAdapter<Float> adapter = ProtoAdapter.FLOAT;
        adapter.encodeWithTag(writer, 3, sample.light);
        // encodeWithTag skips null fields, so only present values take bytes.
        adapter.encodeWithTag(writer, 4, sample.pressure);
        writer.writeBytes(sample.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        RawAmbientSample sample = (RawAmbientSample) value;
        // ReverseProtoWriter fills from the end, so this order (unknown bytes, then tags 4 down to
        // 1) produces the same bytes as the forward encode.
        writer.writeBytes(sample.unknownFields());
        ProtoAdapter<Float> adapter = ProtoAdapter.FLOAT;
        adapter.encodeWithTag(writer, 4, sample.pressure);
        adapter.encodeWithTag(writer, 3, sample.light);
        Vector3.ADAPTER.encodeWithTag(writer, 2, sample.triple);
        ProtoAdapter.INT64.encodeWithTag(writer, 1, sample.timestampMs);
    }

    @Override
    public final int encodedSize(Object value) {
        RawAmbientSample sample = (RawAmbientSample) value;
        int size = sample.unknownFields().size();
        int withTimestamp = ProtoAdapter.INT64.encodedSizeWithTag(1, sample.timestampMs) + size;
        int withTriple = Vector3.ADAPTER.encodedSizeWithTag(2, sample.triple) + withTimestamp;
        ProtoAdapter<Float> adapter = ProtoAdapter.FLOAT;
        // A float is a fixed 32-bit value. Light 1.0f with tag 3 costs one key byte plus four
        // value bytes, 5 in all, while a null light adds 0.
        int withLight = adapter.encodedSizeWithTag(3, sample.light) + withTriple;
        return adapter.encodedSizeWithTag(4, sample.pressure) + withLight;
    }

    @Override
    public final Object redact(Object value) {
        RawAmbientSample sample = (RawAmbientSample) value;
        Vector3 triple = sample.triple;
        // A null Vector3 stays null; otherwise its own adapter redacts it.
        Vector3 redactedTriple = triple != null ? Vector3.ADAPTER.redact(triple) : null;
        ByteString unknownFields = ByteString.EMPTY;
        Long timestampMs = sample.timestampMs;
        Float light = sample.light;
        Float pressure = sample.pressure;
        return new RawAmbientSample(timestampMs, redactedTriple, light, pressure, unknownFields);
    }
}

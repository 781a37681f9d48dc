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

public final class PressureFeaturesAdapter extends ProtoAdapter {
    public PressureFeaturesAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        super(fieldEncoding, kClass, "type.googleapis.com/pulse.signal.v1.PressureFeatures", syntax, null, "pulse/signal/v1/signal.proto");
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        long beginMessage = reader.beginMessage();
        Object obj = null;
        Object obj2 = null;
        Object obj3 = null;
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                ByteString endMessageAndGetUnknownFields = reader.endMessageAndGetUnknownFields(beginMessage);
                return new PressureFeatures((Float) obj, (Float) obj2, (Float) obj3, endMessageAndGetUnknownFields);
            } else if (nextTag == 1) {
                obj = ProtoAdapter.FLOAT.decode(reader);
            } else if (nextTag == 2) {
                obj2 = ProtoAdapter.FLOAT.decode(reader);
            } else if (nextTag != 3) {
                reader.readUnknownField(nextTag);
            } else {
                obj3 = ProtoAdapter.FLOAT.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        PressureFeatures features = (PressureFeatures) obj;
        ProtoAdapter protoAdapter = ProtoAdapter.FLOAT;
        protoAdapter.encodeWithTag(protoWriter, 1, features.feature1);
        protoAdapter.encodeWithTag(protoWriter, 2, features.feature2);
        protoAdapter.encodeWithTag(protoWriter, 3, features.feature3);
        protoWriter.writeBytes(features.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        PressureFeatures features = (PressureFeatures) obj;
        reverseProtoWriter.writeBytes(features.unknownFields());
        ProtoAdapter protoAdapter = ProtoAdapter.FLOAT;
        protoAdapter.encodeWithTag(reverseProtoWriter, 3, features.feature3);
        protoAdapter.encodeWithTag(reverseProtoWriter, 2, features.feature2);
        protoAdapter.encodeWithTag(reverseProtoWriter, 1, features.feature1);
    }

    @Override
    public final int encodedSize(Object obj) {
        PressureFeatures features = (PressureFeatures) obj;
        int size = features.unknownFields().size();
        ProtoAdapter protoAdapter = ProtoAdapter.FLOAT;
        return protoAdapter.encodedSizeWithTag(3, features.feature3) + protoAdapter.encodedSizeWithTag(2, features.feature2) + protoAdapter.encodedSizeWithTag(1, features.feature1) + size;
    }

    @Override
    public final Object redact(Object obj) {
        PressureFeatures features = (PressureFeatures) obj;
        Float f = features.feature1;
        Float f2 = features.feature2;
        Float f3 = features.feature3;
        return new PressureFeatures(f, f2, f3, ByteString.EMPTY);
    }
}

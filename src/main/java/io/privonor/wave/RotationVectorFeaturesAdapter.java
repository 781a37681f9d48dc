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

public final class RotationVectorFeaturesAdapter extends ProtoAdapter {
    public RotationVectorFeaturesAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        super(fieldEncoding, kClass, "type.googleapis.com/pulse.signal.v1.RotationVectorFeatures", syntax, null, "pulse/signal/v1/signal.proto");
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        long beginMessage = reader.beginMessage();
        Object obj = null;
        Object obj2 = null;
        Object obj3 = null;
        Object obj4 = null;
        Object obj5 = null;
        Object obj6 = null;
        Object obj7 = null;
        Object obj8 = null;
        Object obj9 = null;
        Object obj10 = null;
        Object obj11 = null;
        Object obj12 = null;
        Object obj13 = null;
        Object obj14 = null;
        Object obj15 = null;
        Object obj16 = null;
        Object obj17 = null;
        Object obj18 = null;
        Object obj19 = null;
        Object obj20 = null;
        Object obj21 = null;
        Object obj22 = null;
        Object obj23 = null;
        Object obj24 = null;
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        obj = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 2:
                        obj2 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 3:
                        obj3 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 4:
                        obj4 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 5:
                        obj5 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 6:
                        obj6 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 7:
                        obj7 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 8:
                        obj8 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 9:
                        obj9 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 10:
                        obj10 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 11:
                        obj11 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 12:
                        obj12 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 13:
                        obj13 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 14:
                        obj14 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 15:
                        obj15 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 16:
                        obj16 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 17:
                        obj17 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 18:
                        obj18 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 19:
                        obj19 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 20:
                        obj20 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 21:
                        obj21 = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 22:
                        obj22 = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 23:
                        obj23 = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 24:
                        obj24 = ProtoAdapter.BOOL.decode(reader);
                        break;
                    default:
                        reader.readUnknownField(nextTag);
                        break;
                }
            } else {
                ByteString endMessageAndGetUnknownFields = reader.endMessageAndGetUnknownFields(beginMessage);
                return new RotationVectorFeatures((Float) obj, (Float) obj2, (Float) obj3, (Float) obj4, (Float) obj5, (Float) obj6, (Float) obj7, (Float) obj8, (Float) obj9, (Float) obj10, (Float) obj11, (Float) obj12, (Float) obj13, (Float) obj14, (Float) obj15, (Float) obj16, (Float) obj17, (Float) obj18, (Float) obj19, (Float) obj20, (Float) obj21, (Boolean) obj22, (Boolean) obj23, (Boolean) obj24, endMessageAndGetUnknownFields);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        RotationVectorFeatures features = (RotationVectorFeatures) obj;
        ProtoAdapter protoAdapter = ProtoAdapter.FLOAT;
        protoAdapter.encodeWithTag(protoWriter, 1, features.feature1);
        protoAdapter.encodeWithTag(protoWriter, 2, features.feature2);
        protoAdapter.encodeWithTag(protoWriter, 3, features.feature3);
        protoAdapter.encodeWithTag(protoWriter, 4, features.feature4);
        protoAdapter.encodeWithTag(protoWriter, 5, features.feature5);
        protoAdapter.encodeWithTag(protoWriter, 6, features.feature6);
        protoAdapter.encodeWithTag(protoWriter, 7, features.feature7);
        protoAdapter.encodeWithTag(protoWriter, 8, features.feature8);
        protoAdapter.encodeWithTag(protoWriter, 9, features.feature9);
        protoAdapter.encodeWithTag(protoWriter, 10, features.feature10);
        protoAdapter.encodeWithTag(protoWriter, 11, features.feature11);
        protoAdapter.encodeWithTag(protoWriter, 12, features.feature12);
        protoAdapter.encodeWithTag(protoWriter, 13, features.feature13);
        protoAdapter.encodeWithTag(protoWriter, 14, features.feature14);
        protoAdapter.encodeWithTag(protoWriter, 15, features.feature15);
        protoAdapter.encodeWithTag(protoWriter, 16, features.feature16);
        protoAdapter.encodeWithTag(protoWriter, 17, features.feature17);
        protoAdapter.encodeWithTag(protoWriter, 18, features.feature18);
        protoAdapter.encodeWithTag(protoWriter, 19, features.feature19);
        protoAdapter.encodeWithTag(protoWriter, 20, features.feature20);
        protoAdapter.encodeWithTag(protoWriter, 21, features.feature21);
        ProtoAdapter protoAdapter2 = ProtoAdapter.BOOL;
        protoAdapter2.encodeWithTag(protoWriter, 22, features.flag1);
        protoAdapter2.encodeWithTag(protoWriter, 23, features.flag2);
        protoAdapter2.encodeWithTag(protoWriter, 24, features.flag3);
        protoWriter.writeBytes(features.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        RotationVectorFeatures features = (RotationVectorFeatures) obj;
        reverseProtoWriter.writeBytes(features.unknownFields());
        ProtoAdapter protoAdapter = ProtoAdapter.BOOL;
        protoAdapter.encodeWithTag(reverseProtoWriter, 24, features.flag3);
        protoAdapter.encodeWithTag(reverseProtoWriter, 23, features.flag2);
        protoAdapter.encodeWithTag(reverseProtoWriter, 22, features.flag1);
        ProtoAdapter protoAdapter2 = ProtoAdapter.FLOAT;
        protoAdapter2.encodeWithTag(reverseProtoWriter, 21, features.feature21);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 20, features.feature20);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 19, features.feature19);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 18, features.feature18);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 17, features.feature17);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 16, features.feature16);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 15, features.feature15);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 14, features.feature14);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 13, features.feature13);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 12, features.feature12);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 11, features.feature11);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 10, features.feature10);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 9, features.feature9);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 8, features.feature8);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 7, features.feature7);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 6, features.feature6);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 5, features.feature5);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 4, features.feature4);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 3, features.feature3);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 2, features.feature2);
        protoAdapter2.encodeWithTag(reverseProtoWriter, 1, features.feature1);
    }

    @Override
    public final int encodedSize(Object obj) {
        RotationVectorFeatures features = (RotationVectorFeatures) obj;
        int size = features.unknownFields().size();
        ProtoAdapter protoAdapter = ProtoAdapter.FLOAT;
        int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(21, features.feature21) + protoAdapter.encodedSizeWithTag(20, features.feature20) + protoAdapter.encodedSizeWithTag(19, features.feature19) + protoAdapter.encodedSizeWithTag(18, features.feature18) + protoAdapter.encodedSizeWithTag(17, features.feature17) + protoAdapter.encodedSizeWithTag(16, features.feature16) + protoAdapter.encodedSizeWithTag(15, features.feature15) + protoAdapter.encodedSizeWithTag(14, features.feature14) + protoAdapter.encodedSizeWithTag(13, features.feature13) + protoAdapter.encodedSizeWithTag(12, features.feature12) + protoAdapter.encodedSizeWithTag(11, features.feature11) + protoAdapter.encodedSizeWithTag(10, features.feature10) + protoAdapter.encodedSizeWithTag(9, features.feature9) + protoAdapter.encodedSizeWithTag(8, features.feature8);
        return ProtoAdapter.BOOL.encodedSizeWithTag(24, features.flag3) + ProtoAdapter.BOOL.encodedSizeWithTag(23, features.flag2) + ProtoAdapter.BOOL.encodedSizeWithTag(22, features.flag1) + encodedSizeWithTag + protoAdapter.encodedSizeWithTag(7, features.feature7) + protoAdapter.encodedSizeWithTag(6, features.feature6) + protoAdapter.encodedSizeWithTag(5, features.feature5) + protoAdapter.encodedSizeWithTag(4, features.feature4) + protoAdapter.encodedSizeWithTag(3, features.feature3) + protoAdapter.encodedSizeWithTag(2, features.feature2) + protoAdapter.encodedSizeWithTag(1, features.feature1) + size;
    }

    @Override
    public final Object redact(Object obj) {
        RotationVectorFeatures features = (RotationVectorFeatures) obj;
        Float f = features.feature1;
        Float f2 = features.feature2;
        Float f3 = features.feature3;
        Float f4 = features.feature4;
        Float f5 = features.feature5;
        Float f6 = features.feature6;
        Float f7 = features.feature7;
        Float f8 = features.feature8;
        Float f9 = features.feature9;
        Float f10 = features.feature10;
        Float f11 = features.feature11;
        Float f12 = features.feature12;
        Float f13 = features.feature13;
        Float f14 = features.feature14;
        Float f15 = features.feature15;
        Float f16 = features.feature16;
        Float f17 = features.feature17;
        Float f18 = features.feature18;
        Float f19 = features.feature19;
        Float f20 = features.feature20;
        Float f21 = features.feature21;
        Boolean bool = features.flag1;
        Boolean bool2 = features.flag2;
        Boolean bool3 = features.flag3;
        return new RotationVectorFeatures(f, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, f14, f15, f16, f17, f18, f19, f20, f21, bool, bool2, bool3, ByteString.EMPTY);
    }
}

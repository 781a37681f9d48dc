/*
 * Serialises LightFeatures, a message of eighteen optional numeric fields, to and from protobuf
 * bytes for Wire. Tags 1 to 16 and 18 are floats and tag 17 is an int32. decode collects each
 * field into a nullable local and builds the object when the message ends, keeping unrecognised
 * tags as unknown bytes. The forward encoder writes tags 1 to 18 and then the unknown bytes, the
 * reverse encoder writes the same data backwards, and encodedSize adds up exactly those bytes. All
 * four of these, plus redact, must change together when a field is added.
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

public final class LightFeaturesAdapter extends ProtoAdapter {
    public LightFeaturesAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        // Passes the message's type URL and its .proto source path up to ProtoAdapter.
        super(fieldEncoding, kClass, "type.googleapis.com/pulse.signal.v1.LightFeatures", syntax, null, "pulse/signal/v1/signal.proto");
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader reader) throws IOException {
        // Must be paired with endMessageAndGetUnknownFields, which is called in the -1 case to
        // close this message's bounds.
        long beginMessage = reader.beginMessage();
        // All locals start null, so a tag absent from the input yields a null property rather than
        // 0.
        Float f = null;
        Float f2 = null;
        Float f3 = null;
        Float f4 = null;
        Float f5 = null;
        Float f6 = null;
        Float f7 = null;
        Float f8 = null;
        Float f9 = null;
        Float f10 = null;
        Float f11 = null;
        Float f12 = null;
        Float f13 = null;
        Float f14 = null;
        Float f15 = null;
        Float f16 = null;
        // Tag 17 is the only integer field, so there is no f17 local: num holds tag 17 and f18
        // holds tag 18.
        Integer num = null;
        Float f18 = null;
        while (true) {
            int nextTag = reader.nextTag();
            switch (nextTag) {
                case -1:
                    // End of message: the last argument carries the unknown fields gathered by
                    // readUnknownField, after the values for tags 1 through 18 in constructor
                    // order.
                    return new LightFeatures(f, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, f14, f15, f16, num, f18, reader.endMessageAndGetUnknownFields(beginMessage));
                case 1:
                    // A repeated tag overwrites its local, so the last occurrence of a field wins.
                    f = (Float) ProtoAdapter.FLOAT.decode(reader);
                    break;
                case 2:
                    f2 = (Float) ProtoAdapter.FLOAT.decode(reader);
                    break;
                case 3:
                    f3 = (Float) ProtoAdapter.FLOAT.decode(reader);
                    break;
                case 4:
                    f4 = (Float) ProtoAdapter.FLOAT.decode(reader);
                    break;
                case 5:
                    f5 = (Float) ProtoAdapter.FLOAT.decode(reader);
                    break;
                case 6:
                    f6 = (Float) ProtoAdapter.FLOAT.decode(reader);
                    break;
                case 7:
                    f7 = (Float) ProtoAdapter.FLOAT.decode(reader);
                    break;
                case 8:
                    f8 = (Float) ProtoAdapter.FLOAT.decode(reader);
                    break;
                case 9:
                    f9 = (Float) ProtoAdapter.FLOAT.decode(reader);
                    break;
                case 10:
                    f10 = (Float) ProtoAdapter.FLOAT.decode(reader);
                    break;
                case 11:
                    f11 = (Float) ProtoAdapter.FLOAT.decode(reader);
                    break;
                case 12:
                    f12 = (Float) ProtoAdapter.FLOAT.decode(reader);
                    break;
                case 13:
                    f13 = (Float) ProtoAdapter.FLOAT.decode(reader);
                    break;
                case 14:
                    f14 = (Float) ProtoAdapter.FLOAT.decode(reader);
                    break;
                case 15:
                    f15 = (Float) ProtoAdapter.FLOAT.decode(reader);
                    break;
                case 16:
                    f16 = (Float) ProtoAdapter.FLOAT.decode(reader);
                    break;
                case 17:
                    // Decoded as an int32 varint, not a float. Changing this field's type here
                    // without changing encode and encodedSize would leave the written and read
                    // bytes out of step.
                    num = (Integer) ProtoAdapter.INT32.decode(reader);
                    break;
                case 18:
                    f18 = (Float) ProtoAdapter.FLOAT.decode(reader);
                    break;
                default:
                    // Tags above 18, or otherwise unrecognised, are buffered so they survive a
                    // decode and re-encode round trip.
                    reader.readUnknownField(nextTag);
                    break;
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LightFeatures lightFeatures = (LightFeatures) obj;
        // Written in ascending tag order. A null value writes nothing, so only the fields that are
        // set appear in the output.
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 1, lightFeatures.value1);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 2, lightFeatures.value2);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 3, lightFeatures.value3);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 4, lightFeatures.value4);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 5, lightFeatures.value5);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 6, lightFeatures.value6);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 7, lightFeatures.value7);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 8, lightFeatures.value8);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 9, lightFeatures.value9);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 10, lightFeatures.value10);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 11, lightFeatures.value11);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 12, lightFeatures.value12);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 13, lightFeatures.value13);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 14, lightFeatures.value14);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 15, lightFeatures.value15);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 16, lightFeatures.value16);
        // Tag 17 goes through INT32, matching how decode reads it.
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 17, lightFeatures.value17);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 18, lightFeatures.value18);
        // Unknown bytes come last, after every known field.
        protoWriter.writeBytes(lightFeatures.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        LightFeatures lightFeatures = (LightFeatures) obj;
        // ReverseProtoWriter builds output from the back. Writing the unknown bytes first and then
        // tags 18 down to 1 gives the same final byte order as the forward encode.
        reverseProtoWriter.writeBytes(lightFeatures.unknownFields());
        // FLOAT is held in a local for the seventeen float fields; only tag 17 uses INT32.
        ProtoAdapter protoAdapter = ProtoAdapter.FLOAT;
        protoAdapter.encodeWithTag(reverseProtoWriter, 18, lightFeatures.value18);
        ProtoAdapter.INT32.encodeWithTag(reverseProtoWriter, 17, lightFeatures.value17);
        protoAdapter.encodeWithTag(reverseProtoWriter, 16, lightFeatures.value16);
        protoAdapter.encodeWithTag(reverseProtoWriter, 15, lightFeatures.value15);
        protoAdapter.encodeWithTag(reverseProtoWriter, 14, lightFeatures.value14);
        protoAdapter.encodeWithTag(reverseProtoWriter, 13, lightFeatures.value13);
        protoAdapter.encodeWithTag(reverseProtoWriter, 12, lightFeatures.value12);
        protoAdapter.encodeWithTag(reverseProtoWriter, 11, lightFeatures.value11);
        protoAdapter.encodeWithTag(reverseProtoWriter, 10, lightFeatures.value10);
        protoAdapter.encodeWithTag(reverseProtoWriter, 9, lightFeatures.value9);
        protoAdapter.encodeWithTag(reverseProtoWriter, 8, lightFeatures.value8);
        protoAdapter.encodeWithTag(reverseProtoWriter, 7, lightFeatures.value7);
        protoAdapter.encodeWithTag(reverseProtoWriter, 6, lightFeatures.value6);
        protoAdapter.encodeWithTag(reverseProtoWriter, 5, lightFeatures.value5);
        protoAdapter.encodeWithTag(reverseProtoWriter, 4, lightFeatures.value4);
        protoAdapter.encodeWithTag(reverseProtoWriter, 3, lightFeatures.value3);
        protoAdapter.encodeWithTag(reverseProtoWriter, 2, lightFeatures.value2);
        protoAdapter.encodeWithTag(reverseProtoWriter, 1, lightFeatures.value1);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        LightFeatures lightFeatures = (LightFeatures) obj;
        // This must equal the byte count encode produces, because Wire uses it to write length
        // prefixes when this message is nested.
        int size = lightFeatures.unknownFields().size();
        ProtoAdapter protoAdapter = ProtoAdapter.FLOAT;
        // Each non-null float costs a key plus 4 bytes. value1 = 0.5 gives 1 + 4 = 5, while
        // value16 or value18 gives 2 + 4 = 6, because tags 16 and up need a two-byte key. value17
        // = 3 gives 2 + 1 = 3, and a negative value17 takes 2 + 10 = 12, since negative int32
        // values are sign-extended to ten varint bytes. Null fields add 0.
        return protoAdapter.encodedSizeWithTag(18, lightFeatures.value18) + ProtoAdapter.INT32.encodedSizeWithTag(17, lightFeatures.value17) + protoAdapter.encodedSizeWithTag(16, lightFeatures.value16) + protoAdapter.encodedSizeWithTag(15, lightFeatures.value15) + protoAdapter.encodedSizeWithTag(14, lightFeatures.value14) + protoAdapter.encodedSizeWithTag(13, lightFeatures.value13) + protoAdapter.encodedSizeWithTag(12, lightFeatures.value12) + protoAdapter.encodedSizeWithTag(11, lightFeatures.value11) + protoAdapter.encodedSizeWithTag(10, lightFeatures.value10) + protoAdapter.encodedSizeWithTag(9, lightFeatures.value9) + protoAdapter.encodedSizeWithTag(8, lightFeatures.value8) + protoAdapter.encodedSizeWithTag(7, lightFeatures.value7) + protoAdapter.encodedSizeWithTag(6, lightFeatures.value6) + protoAdapter.encodedSizeWithTag(5, lightFeatures.value5) + protoAdapter.encodedSizeWithTag(4, lightFeatures.value4) + protoAdapter.encodedSizeWithTag(3, lightFeatures.value3) + protoAdapter.encodedSizeWithTag(2, lightFeatures.value2) + protoAdapter.encodedSizeWithTag(1, lightFeatures.value1) + size;
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object redact(Object obj) {
        LightFeatures lightFeatures = (LightFeatures) obj;
        // Redaction keeps all eighteen values and discards only the unknown fields.
        ByteString byteString = ByteString.EMPTY;
        return new LightFeatures(lightFeatures.value1, lightFeatures.value2, lightFeatures.value3, lightFeatures.value4, lightFeatures.value5, lightFeatures.value6, lightFeatures.value7, lightFeatures.value8, lightFeatures.value9, lightFeatures.value10, lightFeatures.value11, lightFeatures.value12, lightFeatures.value13, lightFeatures.value14, lightFeatures.value15, lightFeatures.value16, lightFeatures.value17, lightFeatures.value18, byteString);
    }
}

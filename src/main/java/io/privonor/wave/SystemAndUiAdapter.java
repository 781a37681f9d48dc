/*
 * Converts DeviceFeaturesSystemAndUi messages to and from the protobuf wire format through Wire's
 * ProtoAdapter, over seventeen tags: an int32 at 1, bools at 7, 9 and 10, a repeated string at 16
 * and singular strings at every other tag. encodedSize, decode and both encode methods share that
 * tag map, so a change to one field must be made in each of them. Bytes for tags the decoder does
 * not recognise are carried on the message and written back by both encoders, and redact is the
 * one path that drops them.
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

public final class SystemAndUiAdapter extends ProtoAdapter {
    /**
     * Hands the given encoding, class and syntax to ProtoAdapter with the message's type URL and
     * proto source path, and passes no identity value.
     */
    public SystemAndUiAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        super(fieldEncoding, kClass, "type.googleapis.com/ssp.service.v1.DeviceFeatures.SystemAndUi", syntax, (Object) null, "ssp/service/v1/device_features.proto");
    }

    /**
     * Sums each field's tagged size plus the unknown-field bytes, and the total must equal what
     * encode writes, because embedding a message writes this length before its bytes. Tags up to
     * 15 need a one-byte key but 16 and 17 need two, so the list ["ab", "c"] at tag 16 costs 2+1+2
     * plus 2+1+1, 9 bytes, with every element tagged separately.
     */
    @Override
    public final int encodedSize(Object obj) {
        DeviceFeaturesSystemAndUi value = (DeviceFeaturesSystemAndUi) obj;
        return value.unknownFields().size() + ProtoAdapter.INT32.encodedSizeWithTag(1, value.intField1) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.stringField2) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.stringField3) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.stringField4) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.stringField5) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.stringField6) + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.boolField7) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.stringField8) + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.boolField9) + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.boolField10) + ProtoAdapter.STRING.encodedSizeWithTag(11, value.stringField11) + ProtoAdapter.STRING.encodedSizeWithTag(12, value.stringField12) + ProtoAdapter.STRING.encodedSizeWithTag(13, value.stringField13) + ProtoAdapter.STRING.encodedSizeWithTag(14, value.stringField14) + ProtoAdapter.STRING.encodedSizeWithTag(15, value.stringField15) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(16, value.stringListField16) + ProtoAdapter.STRING.encodedSizeWithTag(17, value.stringField17);
    }

    /**
     * Loops on nextTag until it returns -1, then closes the message with the token from
     * beginMessage, which yields the bytes kept for unrecognised tags, and builds the result.
     */
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        // Each tag-16 occurrence appends one string in arrival order; if the tag never appears,
        // the message gets an empty list, not null.
        ArrayList stringListField16 = new ArrayList();
        long beginMessage = protoReader.beginMessage();
        // Singular fields start null and stay null when their tag is absent, so the message can
        // tell a field that was never sent from one sent with a value.
        Object intField1 = null;
        Object stringField2 = null;
        Object stringField3 = null;
        Object stringField4 = null;
        Object stringField5 = null;
        Object stringField6 = null;
        Object boolField7 = null;
        Object stringField8 = null;
        Object boolField9 = null;
        Object boolField10 = null;
        Object stringField11 = null;
        Object stringField12 = null;
        Object stringField13 = null;
        Object stringField14 = null;
        Object stringField15 = null;
        Object stringField17 = null;
        while (true) {
            int nextTag = protoReader.nextTag();
            // End of message: the held objects are cast to their field types only here and passed
            // to the constructor with the unknown bytes last.
            if (nextTag == -1) {
                ByteString unknownFields = protoReader.endMessageAndGetUnknownFields(beginMessage);
                Integer intValue1 = (Integer) intField1;
                String stringValue2 = (String) stringField2;
                String stringValue3 = (String) stringField3;
                String stringValue4 = (String) stringField4;
                String stringValue5 = (String) stringField5;
                String stringValue6 = (String) stringField6;
                Boolean boolValue7 = (Boolean) boolField7;
                String stringValue8 = (String) stringField8;
                Boolean boolValue9 = (Boolean) boolField9;
                Boolean boolValue10 = (Boolean) boolField10;
                String stringValue11 = (String) stringField11;
                String stringValue12 = (String) stringField12;
                String stringValue13 = (String) stringField13;
                String stringValue14 = (String) stringField14;
                return new DeviceFeaturesSystemAndUi(intValue1, stringValue2, stringValue3, stringValue4, stringValue5, stringValue6, boolValue7, stringValue8, boolValue9, boolValue10, stringValue11, stringValue12, stringValue13, stringValue14, (String) stringField15, stringListField16, (String) stringField17, unknownFields);
            }
            // Every case breaks back to the loop, and a singular tag seen twice is simply
            // overwritten, so tag 2 sent as x and then y decodes to y.
            switch (nextTag) {
                case 1:
                    intField1 = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 2:
                    stringField2 = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 3:
                    stringField3 = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 4:
                    stringField4 = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    stringField5 = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 6:
                    stringField6 = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 7:
                    boolField7 = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 8:
                    stringField8 = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 9:
                    boolField9 = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 10:
                    boolField10 = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 11:
                    stringField11 = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 12:
                    stringField12 = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 13:
                    stringField13 = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 14:
                    stringField14 = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 15:
                    stringField15 = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 16:
                    // Repeated strings accumulate instead of overwriting, unlike every other case
                    // here.
                    stringListField16.add(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 17:
                    stringField17 = ProtoAdapter.STRING.decode(protoReader);
                    break;
                default:
                    // Reads and keeps the value of any tag with no case, so it reappears in
                    // unknownFields; skipping this would leave the value bytes unread and misplace
                    // the next tag read.
                    protoReader.readUnknownField(nextTag);
                    break;
            }
        }
    }

    /**
     * Writes fields in ascending tag order, with the tag-16 list emitting one tagged entry per
     * element, and null fields write nothing.
     */
    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        DeviceFeaturesSystemAndUi systemAndUi = (DeviceFeaturesSystemAndUi) obj;
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, systemAndUi.intField1);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, systemAndUi.stringField2);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, systemAndUi.stringField3);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, systemAndUi.stringField4);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, systemAndUi.stringField5);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, systemAndUi.stringField6);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 7, systemAndUi.boolField7);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, systemAndUi.stringField8);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 9, systemAndUi.boolField9);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 10, systemAndUi.boolField10);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 11, systemAndUi.stringField11);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 12, systemAndUi.stringField12);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 13, systemAndUi.stringField13);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 14, systemAndUi.stringField14);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 15, systemAndUi.stringField15);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 16, systemAndUi.stringListField16);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 17, systemAndUi.stringField17);
        // Preserved unknown bytes go last, after every known field, so data this adapter does not
        // recognise survives a decode and re-encode round trip.
        protoWriter.writeBytes(systemAndUi.unknownFields());
    }

    /**
     * ReverseProtoWriter fills its output from the end backwards, so this method mirrors the
     * forward encode in reverse: tag 17 is written before tag 1 and the bytes still come out in
     * ascending order.
     */
    @Override
    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        DeviceFeaturesSystemAndUi value = (DeviceFeaturesSystemAndUi) obj;
        // Written first here so that, once the output is reversed into place, the unknown bytes
        // end up after all known fields, as in the forward encode.
        reverseProtoWriter.writeBytes(value.unknownFields());
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 17, value.stringField17);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(reverseProtoWriter, 16, value.stringListField16);
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 15, value.stringField15);
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 14, value.stringField14);
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 13, value.stringField13);
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 12, value.stringField12);
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 11, value.stringField11);
        ProtoAdapter.BOOL.encodeWithTag(reverseProtoWriter, 10, value.boolField10);
        ProtoAdapter.BOOL.encodeWithTag(reverseProtoWriter, 9, value.boolField9);
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 8, value.stringField8);
        ProtoAdapter.BOOL.encodeWithTag(reverseProtoWriter, 7, value.boolField7);
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 6, value.stringField6);
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 5, value.stringField5);
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 4, value.stringField4);
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 3, value.stringField3);
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 2, value.stringField2);
        ProtoAdapter.INT32.encodeWithTag(reverseProtoWriter, 1, value.intField1);
    }

    /**
     * Builds a copy that keeps every known field, including the tag-16 list, as it is and only
     * replaces unknownFields with an empty ByteString, so redaction removes nothing but
     * unrecognised data.
     */
    @Override
    public final Object redact(Object obj) {
        DeviceFeaturesSystemAndUi value = (DeviceFeaturesSystemAndUi) obj;
        Integer intField1 = value.intField1;
        String stringField2 = value.stringField2;
        String stringField3 = value.stringField3;
        String stringField4 = value.stringField4;
        String stringField5 = value.stringField5;
        String stringField6 = value.stringField6;
        Boolean boolField7 = value.boolField7;
        String stringField8 = value.stringField8;
        Boolean boolField9 = value.boolField9;
        Boolean boolField10 = value.boolField10;
        String stringField11 = value.stringField11;
        String stringField12 = value.stringField12;
        String stringField13 = value.stringField13;
        String stringField14 = value.stringField14;
        String stringField15 = value.stringField15;
        List<String> stringListField16 = value.stringListField16;
        String stringField17 = value.stringField17;
        ByteString byteString = ByteString.EMPTY;
        return new DeviceFeaturesSystemAndUi(intField1, stringField2, stringField3, stringField4, stringField5, stringField6, boolField7, stringField8, boolField9, boolField10, stringField11, stringField12, stringField13, stringField14, stringField15, stringListField16, stringField17, byteString);
    }
}

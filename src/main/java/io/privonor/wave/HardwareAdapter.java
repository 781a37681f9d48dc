/*
 * Converts DeviceFeaturesHardware messages to and from the protobuf wire format through Wire's
 * ProtoAdapter, over sixteen tags: bools at 1, 3 and 4, int32 at 2, 5, 6, 13 and 14, strings at 7,
 * 15 and 16, a float at 8, float lists at 9 to 11 and an int64 at 12. encodedSize, decode and both
 * encode methods use this same tag map, so changing one field means changing it in all of them.
 * Bytes for tags the decoder does not know are kept on the message and written back by the
 * encoders, and redact is the one path that drops them.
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

public final class HardwareAdapter extends ProtoAdapter {
    /**
     * Hands the given encoding, class and syntax to ProtoAdapter along with the message's type URL
     * and proto source path, leaving the identity argument null.
     */
    public HardwareAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        super(fieldEncoding, kClass, "type.googleapis.com/ssp.service.v1.DeviceFeatures.Hardware", syntax, (Object) null, "ssp/service/v1/device_features.proto");
    }

    /**
     * Sums the tagged size of every field plus the raw unknown-field bytes, and the total has to
     * match what encode writes, because a length-delimited embedding writes this size before the
     * bytes. Null singular fields and empty lists add nothing, so a message with only tag 2 set to
     * 150 costs one key byte plus two varint bytes, 3 in all.
     */
    @Override
    public final int encodedSize(Object obj) {
        DeviceFeaturesHardware value = (DeviceFeaturesHardware) obj;
        return value.unknownFields().size() + ProtoAdapter.BOOL.encodedSizeWithTag(1, value.boolField1) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.intField2) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.boolField3) + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.boolField4) + ProtoAdapter.INT32.encodedSizeWithTag(5, value.intField5) + ProtoAdapter.INT32.encodedSizeWithTag(6, value.intField6) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.stringField7) + ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.floatField8) + ProtoAdapter.FLOAT.asRepeated().encodedSizeWithTag(9, value.floatListField9) + ProtoAdapter.FLOAT.asRepeated().encodedSizeWithTag(10, value.floatListField10) + ProtoAdapter.FLOAT.asRepeated().encodedSizeWithTag(11, value.floatListField11) + ProtoAdapter.INT64.encodedSizeWithTag(12, value.longField12) + ProtoAdapter.INT32.encodedSizeWithTag(13, value.intField13) + ProtoAdapter.INT32.encodedSizeWithTag(14, value.intField14) + ProtoAdapter.STRING.encodedSizeWithTag(15, value.stringField15) + ProtoAdapter.STRING.encodedSizeWithTag(16, value.stringField16);
    }

    /**
     * Reads tag and value pairs until nextTag reports -1, then builds the message. The token from
     * beginMessage must be handed back to endMessageAndGetUnknownFields to close this message and
     * collect the bytes kept for unrecognised tags.
     */
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        // Each occurrence of tags 9 to 11 appends in arrival order, so three tag-9 entries of 1.0,
        // 2.0 and 3.0 give [1.0, 2.0, 3.0]; a tag that never appears leaves an empty list, not
        // null.
        ArrayList floatListField9 = new ArrayList();
        ArrayList floatListField10 = new ArrayList();
        ArrayList floatListField11 = new ArrayList();
        long beginMessage = protoReader.beginMessage();
        // Singular fields start null and stay null if their tag never arrives; a tag seen twice is
        // overwritten, so the last occurrence wins.
        Object boolField1 = null;
        Object intField2 = null;
        Object boolField3 = null;
        Object boolField4 = null;
        Object intField5 = null;
        Object intField6 = null;
        Object stringField7 = null;
        Object floatField8 = null;
        Object stringField16 = null;
        Object longField12 = null;
        Object intField13 = null;
        Object intField14 = null;
        Object stringField15 = null;
        while (true) {
            // the value read for tag 16 so far; the other tags leave it unchanged
            Object lastStringField16 = stringField16;
            int nextTag = protoReader.nextTag();
            // Only at end of message are the collected objects cast to their field types and
            // passed to the constructor, with unknownFields as the final argument.
            if (nextTag == -1) {
                ByteString unknownFields = protoReader.endMessageAndGetUnknownFields(beginMessage);
                Boolean boolValue1 = (Boolean) boolField1;
                Integer intValue2 = (Integer) intField2;
                Boolean boolValue3 = (Boolean) boolField3;
                Boolean boolValue4 = (Boolean) boolField4;
                Integer intValue5 = (Integer) intField5;
                Integer intValue6 = (Integer) intField6;
                String stringValue7 = (String) stringField7;
                Float floatValue8 = (Float) floatField8;
                Long longValue12 = (Long) longField12;
                Integer intValue13 = (Integer) intField13;
                Integer intValue14 = (Integer) intField14;
                String stringValue15 = (String) stringField15;
                return new DeviceFeaturesHardware(boolValue1, intValue2, boolValue3, boolValue4, intValue5, intValue6, stringValue7, floatValue8, floatListField9, floatListField10, floatListField11, longValue12, intValue13, intValue14, stringValue15, (String) lastStringField16, unknownFields);
            }
            switch (nextTag) {
                case 1:
                    boolField1 = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 2:
                    intField2 = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 3:
                    boolField3 = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 4:
                    boolField4 = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 5:
                    intField5 = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 6:
                    intField6 = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 7:
                    stringField7 = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 8:
                    floatField8 = ProtoAdapter.FLOAT.decode(protoReader);
                    break;
                case 9:
                    floatListField9.add(ProtoAdapter.FLOAT.decode(protoReader));
                    continue;
                case 10:
                    floatListField10.add(ProtoAdapter.FLOAT.decode(protoReader));
                    continue;
                case 11:
                    floatListField11.add(ProtoAdapter.FLOAT.decode(protoReader));
                    continue;
                case 12:
                    longField12 = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 13:
                    intField13 = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 14:
                    intField14 = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 15:
                    stringField15 = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 16:
                    // Continuing here skips the restore at the bottom of the loop, which would
                    // otherwise put back the older string; the next pass copies the new value into
                    // lastStringField16, which the end-of-message branch uses.
                    stringField16 = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                default:
                    // Reads the value of a tag with no case and keeps it for
                    // endMessageAndGetUnknownFields; without this call the value bytes would stay
                    // unread and the next tag would be read from the wrong position.
                    protoReader.readUnknownField(nextTag);
                    break;
            }
            // Reached only by cases that break, none of which touch stringField16, so it keeps the
            // value it already had; cases 9 to 11 and 16 bypass this line through continue.
            stringField16 = lastStringField16;
        }
    }

    /**
     * Writes fields in ascending tag order and appends the preserved unknown-field bytes last, so
     * a decoded message re-encodes with its unrecognised data intact.
     */
    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        DeviceFeaturesHardware hardware = (DeviceFeaturesHardware) obj;
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, hardware.boolField1);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, hardware.intField2);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 3, hardware.boolField3);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 4, hardware.boolField4);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 5, hardware.intField5);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 6, hardware.intField6);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, hardware.stringField7);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 8, hardware.floatField8);
        ProtoAdapter.FLOAT.asRepeated().encodeWithTag(protoWriter, 9, hardware.floatListField9);
        ProtoAdapter.FLOAT.asRepeated().encodeWithTag(protoWriter, 10, hardware.floatListField10);
        ProtoAdapter.FLOAT.asRepeated().encodeWithTag(protoWriter, 11, hardware.floatListField11);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 12, hardware.longField12);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 13, hardware.intField13);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 14, hardware.intField14);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 15, hardware.stringField15);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 16, hardware.stringField16);
        protoWriter.writeBytes(hardware.unknownFields());
    }

    /**
     * ReverseProtoWriter builds its output from the end backwards, so the calls run in the
     * opposite order: writing the unknown bytes first and tag 1 last yields the same byte order as
     * the forward encode.
     */
    @Override
    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        DeviceFeaturesHardware value = (DeviceFeaturesHardware) obj;
        reverseProtoWriter.writeBytes(value.unknownFields());
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 16, value.stringField16);
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 15, value.stringField15);
        ProtoAdapter.INT32.encodeWithTag(reverseProtoWriter, 14, value.intField14);
        ProtoAdapter.INT32.encodeWithTag(reverseProtoWriter, 13, value.intField13);
        ProtoAdapter.INT64.encodeWithTag(reverseProtoWriter, 12, value.longField12);
        ProtoAdapter.FLOAT.asRepeated().encodeWithTag(reverseProtoWriter, 11, value.floatListField11);
        ProtoAdapter.FLOAT.asRepeated().encodeWithTag(reverseProtoWriter, 10, value.floatListField10);
        ProtoAdapter.FLOAT.asRepeated().encodeWithTag(reverseProtoWriter, 9, value.floatListField9);
        ProtoAdapter.FLOAT.encodeWithTag(reverseProtoWriter, 8, value.floatField8);
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 7, value.stringField7);
        ProtoAdapter.INT32.encodeWithTag(reverseProtoWriter, 6, value.intField6);
        ProtoAdapter.INT32.encodeWithTag(reverseProtoWriter, 5, value.intField5);
        ProtoAdapter.BOOL.encodeWithTag(reverseProtoWriter, 4, value.boolField4);
        ProtoAdapter.BOOL.encodeWithTag(reverseProtoWriter, 3, value.boolField3);
        ProtoAdapter.INT32.encodeWithTag(reverseProtoWriter, 2, value.intField2);
        ProtoAdapter.BOOL.encodeWithTag(reverseProtoWriter, 1, value.boolField1);
    }

    /**
     * Builds a copy that passes every known field through unchanged and only replaces
     * unknownFields with an empty ByteString, so redaction discards unrecognised data and leaves
     * known fields as they are.
     */
    @Override
    public final Object redact(Object obj) {
        DeviceFeaturesHardware value = (DeviceFeaturesHardware) obj;
        Boolean boolField1 = value.boolField1;
        Integer intField2 = value.intField2;
        Boolean boolField3 = value.boolField3;
        Boolean boolField4 = value.boolField4;
        Integer intField5 = value.intField5;
        Integer intField6 = value.intField6;
        String stringField7 = value.stringField7;
        Float floatField8 = value.floatField8;
        List<Float> floatListField9 = value.floatListField9;
        List<Float> floatListField10 = value.floatListField10;
        List<Float> floatListField11 = value.floatListField11;
        Long longField12 = value.longField12;
        Integer intField13 = value.intField13;
        Integer intField14 = value.intField14;
        String stringField15 = value.stringField15;
        String stringField16 = value.stringField16;
        ByteString byteString = ByteString.EMPTY;
        return new DeviceFeaturesHardware(boolField1, intField2, boolField3, boolField4, intField5, intField6, stringField7, floatField8, floatListField9, floatListField10, floatListField11, longField12, intField13, intField14, stringField15, stringField16, byteString);
    }
}

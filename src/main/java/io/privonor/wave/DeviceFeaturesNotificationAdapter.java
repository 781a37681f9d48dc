/*
 * Converts DeviceFeaturesNotification messages to and from protobuf bytes through the Wire
 * ProtoAdapter contract. decode reads tagged fields into nullable locals until the message ends,
 * then builds the object and keeps any unrecognised fields as bytes. The two encode methods and
 * encodedSize walk the same five tags: 1 int64, 2 int32, 3 bool, and 4 and 5 strings. encodedSize
 * must total exactly what encode writes, so a new field has to be added to decode, both encode
 * methods, encodedSize and redact together.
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

public final class DeviceFeaturesNotificationAdapter extends ProtoAdapter {
    public DeviceFeaturesNotificationAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        super(fieldEncoding, kClass, "type.googleapis.com/shared.device_features.v1.DeviceFeatures.Notification", syntax, null, "shared/device_features/v1/device_features.proto");
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader reader) throws IOException {
        // The token returned here must be handed to endMessageAndGetUnknownFields once the loop
        // ends, which closes this message's bounds.
        long beginMessage = reader.beginMessage();
        // Every field starts null, so a tag missing from the input leaves its property null
        // instead of a zero default.
        String str = null;
        String str2 = null;
        Long l = null;
        Integer num = null;
        Boolean bool = null;
        while (true) {
            int nextTag = reader.nextTag();
            // nextTag returns -1 once the end of this message is reached.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                l = (Long) ProtoAdapter.INT64.decode(reader);
            } else if (nextTag == 2) {
                num = (Integer) ProtoAdapter.INT32.decode(reader);
            } else if (nextTag == 3) {
                bool = (Boolean) ProtoAdapter.BOOL.decode(reader);
            } else if (nextTag == 4) {
                str2 = (String) ProtoAdapter.STRING.decode(reader);
            } else if (nextTag != 5) {
                reader.readUnknownField(nextTag);
            } else {
                str = (String) ProtoAdapter.STRING.decode(reader);
            }
        }
        ByteString endMessageAndGetUnknownFields = reader.endMessageAndGetUnknownFields(beginMessage);
        // Argument order follows the tags: str2 holds tag 4 (title) and str holds tag 5 (message),
        // which is not the order the locals were declared in.
        return new DeviceFeaturesNotification(l, num, bool, str2, str, endMessageAndGetUnknownFields);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        DeviceFeaturesNotification deviceFeaturesNotification = (DeviceFeaturesNotification) obj;
        // Fields go out in ascending tag order. Wire's encodeWithTag writes nothing for a null
        // value, so absent fields cost no bytes.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, deviceFeaturesNotification.timestamp);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, deviceFeaturesNotification.level);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 3, deviceFeaturesNotification.enabled);
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 4, deviceFeaturesNotification.title);
        protoAdapter.encodeWithTag(protoWriter, 5, deviceFeaturesNotification.message);
        // Preserved unknown fields are appended after the known ones.
        protoWriter.writeBytes(deviceFeaturesNotification.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        DeviceFeaturesNotification deviceFeaturesNotification = (DeviceFeaturesNotification) obj;
        // ReverseProtoWriter fills its buffer from the end. Writing the unknown fields first and
        // the tags from 5 down to 1 therefore produces the same byte order as the forward encode.
        reverseProtoWriter.writeBytes(deviceFeaturesNotification.unknownFields());
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(reverseProtoWriter, 5, deviceFeaturesNotification.message);
        protoAdapter.encodeWithTag(reverseProtoWriter, 4, deviceFeaturesNotification.title);
        ProtoAdapter.BOOL.encodeWithTag(reverseProtoWriter, 3, deviceFeaturesNotification.enabled);
        ProtoAdapter.INT32.encodeWithTag(reverseProtoWriter, 2, deviceFeaturesNotification.level);
        ProtoAdapter.INT64.encodeWithTag(reverseProtoWriter, 1, deviceFeaturesNotification.timestamp);
    }

    @Override
    public final int encodedSize(Object obj) {
        DeviceFeaturesNotification deviceFeaturesNotification = (DeviceFeaturesNotification) obj;
        // Sums each field's tagged size plus the unknown bytes, and a null field adds 0. For
        // example, a level of 3 alone gives 1 key byte plus 1 varint byte, 2 in total.
        return deviceFeaturesNotification.unknownFields().size() + ProtoAdapter.INT64.encodedSizeWithTag(1, deviceFeaturesNotification.timestamp) + ProtoAdapter.INT32.encodedSizeWithTag(2, deviceFeaturesNotification.level) + ProtoAdapter.BOOL.encodedSizeWithTag(3, deviceFeaturesNotification.enabled) + ProtoAdapter.STRING.encodedSizeWithTag(4, deviceFeaturesNotification.title) + ProtoAdapter.STRING.encodedSizeWithTag(5, deviceFeaturesNotification.message);
    }

    @Override
    public final Object redact(Object obj) {
        DeviceFeaturesNotification deviceFeaturesNotification = (DeviceFeaturesNotification) obj;
        ByteString byteString = ByteString.EMPTY;
        // Redaction here only drops unknown fields; all five known values are copied unchanged
        // into the new object.
        return new DeviceFeaturesNotification(deviceFeaturesNotification.timestamp, deviceFeaturesNotification.level, deviceFeaturesNotification.enabled, deviceFeaturesNotification.title, deviceFeaturesNotification.message, byteString);
    }
}

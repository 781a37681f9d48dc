/*
 * Wire ProtoAdapter that reads and writes WifiFeatures as a protobuf message, with ssid as string
 * field 1, frequency as int32 field 2 and capabilities as string field 3, under the
 * DeviceFeatures.Wifi type URL and proto path. The size, forward encode, reverse encode and decode
 * methods must all use these same tag numbers. Fields the decoder does not recognise are kept in
 * unknownFields and written back out.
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

public final class DeviceWifiAdapter extends ProtoAdapter {
    public DeviceWifiAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax) {
        super(
                fieldEncoding,
                type,
                "type.googleapis.com/shared.device_features.v1.DeviceFeatures.Wifi",
                syntax,
                null,
                "shared/device_features/v1/device_features.proto"
        );
    }

    @Override
    public int encodedSize(Object o) {
        WifiFeatures value = (WifiFeatures) o;
        // The size is the sum of the three tagged fields plus the raw unknown bytes. Wire's
        // encodedSizeWithTag counts a null field as zero bytes, so absent fields add nothing.
        return value.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(1, value.ssid) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.frequency) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.capabilities);
    }

    @Override
    public void encode(ProtoWriter writer, Object o) throws IOException {
        WifiFeatures value = (WifiFeatures) o;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ssid);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.frequency);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.capabilities);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object o) throws IOException {
        WifiFeatures value = (WifiFeatures) o;
        writer.writeBytes(value.unknownFields());
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.capabilities);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.frequency);
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ssid);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        long ultimateStartTag = reader.beginMessage();
        String ssid = null;
        Integer frequency = null;
        String capabilities = null;

        while (true) {
            int nextTag = reader.nextTag();

            // A tag of -1 ends the message. Whatever has been read so far, with null for any field
            // never seen, goes into the new WifiFeatures along with the unknown fields collected.
            if (nextTag == -1) {
                return new WifiFeatures(ssid, frequency, capabilities, reader.endMessageAndGetUnknownFields(ultimateStartTag));
            }

            // If a tag repeats, the later value overwrites the earlier one.
            if (nextTag == 1) {
                ssid = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag == 2) {
                frequency = ProtoAdapter.INT32.decode(reader);
            } else if (nextTag != 3) {
                reader.readUnknownField(nextTag);
            } else {
                capabilities = ProtoAdapter.STRING.decode(reader);
            }
        }
    }

    @Override
    public Object redact(Object o) {
        WifiFeatures value = (WifiFeatures) o;
        // Redaction keeps all three known fields and only drops the unknown bytes.
        return new WifiFeatures(value.ssid, value.frequency, value.capabilities, ByteString.EMPTY);
    }
}

/*
 * Converts the pulse service SendRawSamplesRequest message between protobuf wire bytes and
 * RawSamplesProto using Wire. decode reads tags until the message ends, filling three strings, a
 * timestamp, an enum, three repeated lists and an ad config. The two encode methods write the same
 * nine fields in opposite orders, and encodedSize sums the same per-field sizes. redact rebuilds
 * the message with nested messages redacted and unknown fields dropped. The field numbers 1 to 9
 * must agree across all five methods or round trips break.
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
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KClass;

import okio.ByteString;

public final class SendRawSamplesRequestAdapter extends ProtoAdapter {
    public SendRawSamplesRequestAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        // The type URL and proto path identify the message to Wire, while the objects produced and
        // consumed below are RawSamplesProto.
        super(fieldEncoding, kClass, "type.googleapis.com/pulse.service.v1.SendRawSamplesRequest", syntax, null, "pulse/service/v1/service.proto");
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        // list holds tag 6 motion samples, list2 tag 7 ambient samples, list3 tag 8 event records.
        // Elements are appended in wire order, and a list stays empty when its tag never appears.
        List list = new ArrayList();
        List list2 = new ArrayList();
        List list3 = new ArrayList();
        long token = protoReader.beginMessage();
        String str = null;
        PulseEventType commandType = null;
        // Despite the names, commandType2 receives the tag 4 Timestamp and commandType the tag 5
        // enum.
        Timestamp commandType2 = null;
        AdConfigMessage adConfig = null;
        String str5 = null;
        String str6 = null;
        while (true) {
            // nextTag returns -1 once the bytes of the message begun at token are used up.
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // Arguments follow tag order 1 through 9, and the unknown fields gathered by
                // readUnknownField or addUnknownField are attached last.
                return new RawSamplesProto(str, str5, str6, commandType2, commandType, list, list2, list3, adConfig, protoReader.endMessageAndGetUnknownFields(token));
            } else if (nextTag == 1) {
                // Singular fields are simply overwritten, so if a tag repeats on the wire the last
                // value wins.
                str = (String) ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                str5 = (String) ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 3) {
                str6 = (String) ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 4) {
                commandType2 = (Timestamp) Timestamp.ADAPTER.decode(protoReader);
            } else if (nextTag != 5) {
                if (nextTag == 6) {
                    list.add((RawMotionSample) RawMotionSample.ADAPTER.decode(protoReader));
                } else if (nextTag != 7) {
                    if (nextTag == 8) {
                        list3.add((EventRecordProto) EventRecordProto.ADAPTER.decode(protoReader));
                    } else if (nextTag != 9) {
                        // Unrecognised tags are stored as unknown fields rather than dropped, so
                        // encode can write them back.
                        protoReader.readUnknownField(nextTag);
                    } else {
                        // A second tag 9 replaces the earlier AdConfigMessage instead of merging
                        // with it.
                        adConfig = (AdConfigMessage) AdConfigMessage.ADAPTER.decode(protoReader);
                    }
                } else {
                    list2.add((RawAmbientSample) RawAmbientSample.ADAPTER.decode(protoReader));
                }
            } else {
                try {
                    commandType = (PulseEventType) PulseEventType.ADAPTER.decode(protoReader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // An enum number PulseEventType does not know is kept as an unknown varint so it
                    // survives re-encoding. The field keeps its earlier value, which is null if
                    // none.
                    protoReader.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                }
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        RawSamplesProto rawSamplesProto = (RawSamplesProto) obj;
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        // Wire's encodeWithTag writes nothing for a null value, so absent singular fields take no
        // bytes.
        protoAdapter.encodeWithTag(protoWriter, 1, rawSamplesProto.first);
        protoAdapter.encodeWithTag(protoWriter, 2, rawSamplesProto.second);
        protoAdapter.encodeWithTag(protoWriter, 3, rawSamplesProto.third);
        Timestamp.ADAPTER.encodeWithTag(protoWriter, 4, rawSamplesProto.timestamp);
        PulseEventType.ADAPTER.encodeWithTag(protoWriter, 5, rawSamplesProto.eventType);
        RawMotionSample.ADAPTER.asRepeated().encodeWithTag(protoWriter, 6, rawSamplesProto.motionRecords);
        RawAmbientSample.ADAPTER.asRepeated().encodeWithTag(protoWriter, 7, rawSamplesProto.ambientRecords);
        EventRecordProto.ADAPTER.asRepeated().encodeWithTag(protoWriter, 8, rawSamplesProto.eventRecords);
        AdConfigMessage.ADAPTER.encodeWithTag(protoWriter, 9, rawSamplesProto.adConfig);
        // Unknown fields kept by decode are written after all known fields.
        protoWriter.writeBytes(rawSamplesProto.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        RawSamplesProto rawSamplesProto = (RawSamplesProto) obj;
        // ReverseProtoWriter builds output from the end backwards, so unknown fields go first here
        // and tag 1 last. This yields the same byte order as the forward encode.
        reverseProtoWriter.writeBytes(rawSamplesProto.unknownFields());
        AdConfigMessage.ADAPTER.encodeWithTag(reverseProtoWriter, 9, rawSamplesProto.adConfig);
        EventRecordProto.ADAPTER.asRepeated().encodeWithTag(reverseProtoWriter, 8, rawSamplesProto.eventRecords);
        RawAmbientSample.ADAPTER.asRepeated().encodeWithTag(reverseProtoWriter, 7, rawSamplesProto.ambientRecords);
        RawMotionSample.ADAPTER.asRepeated().encodeWithTag(reverseProtoWriter, 6, rawSamplesProto.motionRecords);
        PulseEventType.ADAPTER.encodeWithTag(reverseProtoWriter, 5, rawSamplesProto.eventType);
        Timestamp.ADAPTER.encodeWithTag(reverseProtoWriter, 4, rawSamplesProto.timestamp);
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(reverseProtoWriter, 3, rawSamplesProto.third);
        protoAdapter.encodeWithTag(reverseProtoWriter, 2, rawSamplesProto.second);
        protoAdapter.encodeWithTag(reverseProtoWriter, 1, rawSamplesProto.first);
    }

    @Override
    public final int encodedSize(Object obj) {
        RawSamplesProto rawSamplesProto = (RawSamplesProto) obj;
        // The total must equal the bytes encode writes, since a parent message uses it as this
        // message's length prefix.
        int size = rawSamplesProto.unknownFields().size();
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(1, rawSamplesProto.first) + size;
        int encodedSizeWithTag2 = protoAdapter.encodedSizeWithTag(2, rawSamplesProto.second) + encodedSizeWithTag;
        // Example: a first value of "ab" costs 4 bytes, made of one key byte (1<<3|2 = 10), one
        // length byte and two content bytes.
        return protoAdapter.encodedSizeWithTag(3, rawSamplesProto.third) + encodedSizeWithTag2 + Timestamp.ADAPTER.encodedSizeWithTag(4, rawSamplesProto.timestamp) + PulseEventType.ADAPTER.encodedSizeWithTag(5, rawSamplesProto.eventType) + RawMotionSample.ADAPTER.asRepeated().encodedSizeWithTag(6, rawSamplesProto.motionRecords) + RawAmbientSample.ADAPTER.asRepeated().encodedSizeWithTag(7, rawSamplesProto.ambientRecords) + EventRecordProto.ADAPTER.asRepeated().encodedSizeWithTag(8, rawSamplesProto.eventRecords) + AdConfigMessage.ADAPTER.encodedSizeWithTag(9, rawSamplesProto.adConfig);
    }

    @Override
    public final Object redact(Object obj) {
        RawSamplesProto rawSamplesProto = (RawSamplesProto) obj;
        Timestamp timestamp = rawSamplesProto.timestamp;
        // A missing timestamp stays null rather than being redacted.
        Timestamp redact = timestamp != null ? Timestamp.ADAPTER.redact(timestamp) : null;
        // Each list is copied before its elements are redacted, so the redaction works on the copy
        // rather than on the source list.
        List _redactElements = Internal.copyOf(rawSamplesProto.motionRecords); Internal.redactElements(_redactElements, RawMotionSample.ADAPTER);
        List _redactElements2 = Internal.copyOf(rawSamplesProto.ambientRecords); Internal.redactElements(_redactElements2, RawAmbientSample.ADAPTER);
        List _redactElements3 = Internal.copyOf(rawSamplesProto.eventRecords); Internal.redactElements(_redactElements3, EventRecordProto.ADAPTER);
        AdConfigMessage adConfigMessage = rawSamplesProto.adConfig;
        // Strings and the enum pass through unchanged. Unknown fields become ByteString.EMPTY, so
        // the redacted message carries none of them.
        return new RawSamplesProto(rawSamplesProto.first, rawSamplesProto.second, rawSamplesProto.third, redact, rawSamplesProto.eventType, _redactElements, _redactElements2, _redactElements3, adConfigMessage != null ? AdConfigMessage.ADAPTER.redact(adConfigMessage) : null, ByteString.EMPTY);
    }
}

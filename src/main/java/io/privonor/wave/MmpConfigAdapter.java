/*
 * Wire ProtoAdapter for MmpConfig, a message of six optional scalars: tags 1 and 3 are int64, tag
 * 2 is int32 and tags 4 to 6 are bool. decode leaves any field missing from the bytes null and
 * keeps unknown tags as raw bytes. Both encode methods write only non-null fields plus those
 * unknown bytes, and encodedSize counts the same bytes. redact keeps every field but drops the
 * unknown bytes.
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

public final class MmpConfigAdapter extends ProtoAdapter {
    public MmpConfigAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        super(fieldEncoding, kClass, "type.googleapis.com/config.service.v1.MmpConfig", syntax, null, "config/service/v1/service.proto");
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        long token = reader.beginMessage();
        // Each field starts null, so a tag absent from the input stays null in the result instead
        // of becoming 0 or false.
        Long longValue1 = null;
        Integer intValue = null;
        Long longValue2 = null;
        Boolean boolValue1 = null;
        Boolean boolValue2 = null;
        Boolean boolValue3 = null;
        while (true) {
            int nextTag = reader.nextTag();
            // If a tag occurs more than once, the later value has overwritten the earlier one by
            // the time the MmpConfig is built here.
            if (nextTag == -1) {
                return new MmpConfig(longValue1, intValue, longValue2, boolValue1, boolValue2, boolValue3, reader.endMessageAndGetUnknownFields(token));
            }
            switch (nextTag) {
                case 1:
                    longValue1 = ProtoAdapter.INT64.decode(reader);
                    break;
                case 2:
                    intValue = ProtoAdapter.INT32.decode(reader);
                    break;
                case 3:
                    longValue2 = ProtoAdapter.INT64.decode(reader);
                    break;
                case 4:
                    boolValue1 = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 5:
                    boolValue2 = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 6:
                    boolValue3 = ProtoAdapter.BOOL.decode(reader);
                    break;
                // Unknown tags go into the reader's buffer and come back through
                // endMessageAndGetUnknownFields at the end.
                default:
                    reader.readUnknownField(nextTag);
                    break;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        MmpConfig value = (MmpConfig) o;
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        // Tag 1 is timeoutMs, 2 maxAttempts, 3 intervalMs, 4 enabled, 5 requestOnInit and 6
        // waitForConsent; decode and redact pass the constructor values in this same order.
        protoAdapter.encodeWithTag(writer, 1, value.timeoutMs);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.maxAttempts);
        protoAdapter.encodeWithTag(writer, 3, value.intervalMs);
        ProtoAdapter<Boolean> protoAdapter2 = ProtoAdapter.BOOL;
        protoAdapter2.encodeWithTag(writer, 4, value.enabled);
        protoAdapter2.encodeWithTag(writer, 5, value.requestOnInit);
        protoAdapter2.encodeWithTag(writer, 6, value.waitForConsent);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object o) throws IOException {
        MmpConfig value = (MmpConfig) o;
        // The reverse writer fills from the end, so unknown bytes first and then tags 6 down to 1
        // come out as tags 1 to 6 followed by unknown bytes, matching the forward encode.
        writer.writeBytes(value.unknownFields());
        ProtoAdapter<Boolean> protoAdapter = ProtoAdapter.BOOL;
        protoAdapter.encodeWithTag(writer, 6, value.waitForConsent);
        protoAdapter.encodeWithTag(writer, 5, value.requestOnInit);
        protoAdapter.encodeWithTag(writer, 4, value.enabled);
        ProtoAdapter<Long> protoAdapter2 = ProtoAdapter.INT64;
        protoAdapter2.encodeWithTag(writer, 3, value.intervalMs);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.maxAttempts);
        protoAdapter2.encodeWithTag(writer, 1, value.timeoutMs);
    }

    @Override
    public final int encodedSize(Object o) {
        MmpConfig value = (MmpConfig) o;
        // Counting starts from the unknown bytes' length, and a null field adds 0, so an MmpConfig
        // with no fields set sizes as its unknown bytes alone.
        int size = value.unknownFields().size() + 0;
        ProtoAdapter<Long> int64Adapter = ProtoAdapter.INT64;

        int size2 = int64Adapter.encodedSizeWithTag(1, value.timeoutMs) + size;
        // Example: with only timeoutMs = 300 set, the result is 1 tag byte plus 2 varint bytes, so
        // 3 plus the unknown bytes.
        return ProtoAdapter.BOOL.encodedSizeWithTag(6, value.waitForConsent) + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.requestOnInit) + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.enabled) + int64Adapter.encodedSizeWithTag(3, value.intervalMs) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.maxAttempts) + size2;
    }

    @Override
    public final Object redact(Object o) {
        MmpConfig value = (MmpConfig) o;
        // All six values carry over unchanged; only the unknown fields are replaced with
        // ByteString.EMPTY.
        return new MmpConfig(value.timeoutMs, value.maxAttempts, value.intervalMs, value.enabled, value.requestOnInit, value.waitForConsent, ByteString.EMPTY);
    }
}

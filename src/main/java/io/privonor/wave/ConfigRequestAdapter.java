/*
 * Reads and writes the config request message, whose one named field is appId at tag 1. decode
 * walks tags until the reader signals the end and keeps any other tag as unknown bytes. Both
 * encode paths and encodedSize skip an empty appId, so a default request carries only its unknown
 * bytes. redact keeps appId and drops the unknown bytes.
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

public final class ConfigRequestAdapter extends ProtoAdapter<ConfigRequest> {
    public ConfigRequestAdapter(FieldEncoding fieldEncoding, KClass<ConfigRequest> type, Syntax syntax) {
        super(fieldEncoding, type, "type.googleapis.com/config.service.v1.GetConfigRequest", syntax, null, "config/service/v1/service.proto");
    }

    @Override
    public final ConfigRequest decode(ProtoReader reader) throws IOException {
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields to
        // close this message and collect the bytes of tags it did not handle.
        long token = reader.beginMessage();
        String appId = "";
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) break;
            if (tag == 1) {
                // If tag 1 appears more than once the last value wins; when it never appears appId
                // stays empty.
                appId = ProtoAdapter.STRING.decode(reader);
            } else {
                reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new ConfigRequest(appId, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, ConfigRequest value) throws IOException {
        // proto3: the empty string is the default and is not written.
        if (!value.appId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appId);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, ConfigRequest value) throws IOException {
        // The reverse writer fills its buffer from the end, so the unknown bytes go first here to
        // land after tag 1, as in the forward encode.
        writer.writeBytes(value.unknownFields());
        if (!value.appId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appId);
        }
    }

    @Override
    public final int encodedSize(ConfigRequest value) {
        int size = value.unknownFields().size();
        if (!value.appId.equals("")) {
            // For appId "abc" this adds 5: one key byte, one length byte and three UTF-8 bytes.
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.appId);
        }
        return size;
    }

    @Override
    public final ConfigRequest redact(ConfigRequest value) {
        return new ConfigRequest(value.appId, ByteString.EMPTY);
    }
}

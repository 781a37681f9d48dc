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

public final class ConfigResponseAdapter extends ProtoAdapter<ConfigResponse> {
    public ConfigResponseAdapter(FieldEncoding fieldEncoding, KClass<ConfigResponse> type, Syntax syntax) {
        super(fieldEncoding, type, "type.googleapis.com/config.service.v1.GetConfigResponse", syntax, null, "config/service/v1/service.proto");
    }

    @Override
    public final ConfigResponse decode(ProtoReader reader) throws IOException {
        long token = reader.beginMessage();
        FlagMessage featureCollectionConfig = null;
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) break;
            if (tag == 1) {
                featureCollectionConfig = FlagMessage.ADAPTER.decode(reader);
            } else {
                reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new ConfigResponse(featureCollectionConfig, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, ConfigResponse value) throws IOException {
        FlagMessage.ADAPTER.encodeWithTag(writer, 1, value.featureCollectionConfig);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, ConfigResponse value) throws IOException {
        writer.writeBytes(value.unknownFields());
        FlagMessage.ADAPTER.encodeWithTag(writer, 1, value.featureCollectionConfig);
    }

    @Override
    public final int encodedSize(ConfigResponse value) {
        return value.unknownFields().size()
                + FlagMessage.ADAPTER.encodedSizeWithTag(1, value.featureCollectionConfig);
    }

    @Override
    public final ConfigResponse redact(ConfigResponse value) {
        FlagMessage featureCollectionConfig = value.featureCollectionConfig;
        if (featureCollectionConfig != null) {
            featureCollectionConfig = FlagMessage.ADAPTER.redact(featureCollectionConfig);
        }
        return new ConfigResponse(featureCollectionConfig, ByteString.EMPTY);
    }
}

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
        ProtoSettingsRecord ifvConfig = null;
        PulseConfig pulseConfig = null;
        MmpConfig attConfig = null;
        LogConfigMessage logConfig = null;
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) break;
            if (tag == 1) {
                featureCollectionConfig = FlagMessage.ADAPTER.decode(reader);
            } else if (tag == 2) {
                ifvConfig = ProtoSettingsRecord.ADAPTER.decode(reader);
            } else if (tag == 3) {
                pulseConfig = PulseConfig.ADAPTER.decode(reader);
            } else if (tag == 4) {
                attConfig = MmpConfig.ADAPTER.decode(reader);
            } else if (tag == 5) {
                logConfig = LogConfigMessage.ADAPTER.decode(reader);
            } else {
                reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new ConfigResponse(featureCollectionConfig, ifvConfig, pulseConfig, attConfig, logConfig, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, ConfigResponse value) throws IOException {
        FlagMessage.ADAPTER.encodeWithTag(writer, 1, value.featureCollectionConfig);
        ProtoSettingsRecord.ADAPTER.encodeWithTag(writer, 2, value.ifvConfig);
        PulseConfig.ADAPTER.encodeWithTag(writer, 3, value.pulseConfig);
        MmpConfig.ADAPTER.encodeWithTag(writer, 4, value.attConfig);
        LogConfigMessage.ADAPTER.encodeWithTag(writer, 5, value.logConfig);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, ConfigResponse value) throws IOException {
        writer.writeBytes(value.unknownFields());
        LogConfigMessage.ADAPTER.encodeWithTag(writer, 5, value.logConfig);
        MmpConfig.ADAPTER.encodeWithTag(writer, 4, value.attConfig);
        PulseConfig.ADAPTER.encodeWithTag(writer, 3, value.pulseConfig);
        ProtoSettingsRecord.ADAPTER.encodeWithTag(writer, 2, value.ifvConfig);
        FlagMessage.ADAPTER.encodeWithTag(writer, 1, value.featureCollectionConfig);
    }

    @Override
    public final int encodedSize(ConfigResponse value) {
        return value.unknownFields().size()
                + FlagMessage.ADAPTER.encodedSizeWithTag(1, value.featureCollectionConfig)
                + ProtoSettingsRecord.ADAPTER.encodedSizeWithTag(2, value.ifvConfig)
                + PulseConfig.ADAPTER.encodedSizeWithTag(3, value.pulseConfig)
                + MmpConfig.ADAPTER.encodedSizeWithTag(4, value.attConfig)
                + LogConfigMessage.ADAPTER.encodedSizeWithTag(5, value.logConfig);
    }

    @Override
    public final ConfigResponse redact(ConfigResponse value) {
        FlagMessage featureCollectionConfig = value.featureCollectionConfig;
        if (featureCollectionConfig != null) {
            featureCollectionConfig = FlagMessage.ADAPTER.redact(featureCollectionConfig);
        }
        ProtoSettingsRecord ifvConfig = value.ifvConfig;
        if (ifvConfig != null) {
            ifvConfig = ProtoSettingsRecord.ADAPTER.redact(ifvConfig);
        }
        PulseConfig pulseConfig = value.pulseConfig;
        if (pulseConfig != null) {
            pulseConfig = PulseConfig.ADAPTER.redact(pulseConfig);
        }
        MmpConfig attConfig = value.attConfig;
        if (attConfig != null) {
            attConfig = MmpConfig.ADAPTER.redact(attConfig);
        }
        LogConfigMessage logConfig = value.logConfig;
        if (logConfig != null) {
            logConfig = LogConfigMessage.ADAPTER.redact(logConfig);
        }
        return new ConfigResponse(featureCollectionConfig, ifvConfig, pulseConfig, attConfig, logConfig, ByteString.EMPTY);
    }
}

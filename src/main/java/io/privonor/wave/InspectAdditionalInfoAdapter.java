/*
 * Wire adapter for the InspectAdditionalInfo protobuf message, with an optional config at tag 1
 * and a required creative_info at tag 2. Decoding reads tags until the end marker, keeps
 * unrecognized fields as unknown bytes, and rejects a message that lacks creative_info; encoding,
 * sizing and redaction skip config when it is null and always include creative_info.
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

import kotlin.reflect.KClass;

import okio.ByteString;

public final class InspectAdditionalInfoAdapter extends ProtoAdapter<InspectAdditionalInfo> {
    public InspectAdditionalInfoAdapter(FieldEncoding fieldEncoding, KClass<InspectAdditionalInfo> kClass, Syntax syntax) {
        super(fieldEncoding, kClass, "type.googleapis.com/inspect.service.v1.InspectAdditionalInfo", syntax, null, "inspect/service/v1/service.proto");
    }

    @Override
    public InspectAdditionalInfo decode(ProtoReader protoReader) throws IOException {
        long token = protoReader.beginMessage();
        // Both start as null so that a missing field can be detected after the loop.
        ConfigPayloadMessage configPayloadMessage = null;
        CreativeInfo creativeInfo = null;
        while (true) {
            int tag = protoReader.nextTag();
            if (tag == -1) {
                break;
            }
            // A repeated tag 1 or tag 2 replaces the earlier value instead of merging with it.
            if (tag == 1) {
                configPayloadMessage = ConfigPayloadMessage.ADAPTER.decode(protoReader);
            } else if (tag != 2) {
                protoReader.readUnknownField(tag);
            } else {
                creativeInfo = CreativeInfo.ADAPTER.decode(protoReader);
            }
        }
        ByteString unknownFields = protoReader.endMessageAndGetUnknownFields(token);
        Object adapter = InspectAdditionalInfo.ADAPTER;
        ConfigPayloadMessage configPayloadMessage2 = configPayloadMessage;
        CreativeInfo creativeInfo2 = creativeInfo;
        // creative_info is required, so a message without tag 2 fails here instead of producing an
        // object with a null field.
        if (creativeInfo2 != null) {
            return new InspectAdditionalInfo(configPayloadMessage2, creativeInfo2, unknownFields);
        }
        // Throws the exception built by Wire's missingRequiredFields, naming creative_info in the
        // error.
        throw Internal.missingRequiredFields(creativeInfo, "creative_info");
    }

    @Override
    public void encode(ProtoWriter protoWriter, InspectAdditionalInfo inspectAdditionalInfo) throws IOException {
        InspectAdditionalInfo inspectAdditionalInfo2 = inspectAdditionalInfo;
        ConfigPayloadMessage configPayloadMessage = inspectAdditionalInfo2.config;
        // The optional config is written only when set, so an absent config adds no bytes.
        if (configPayloadMessage != null) {
            ConfigPayloadMessage.ADAPTER.encodeWithTag(protoWriter, 1, configPayloadMessage);
        }
        CreativeInfo.ADAPTER.encodeWithTag(protoWriter, 2, inspectAdditionalInfo2.creativeInfo);
        protoWriter.writeBytes(inspectAdditionalInfo2.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter reverseProtoWriter, InspectAdditionalInfo inspectAdditionalInfo) throws IOException {
        InspectAdditionalInfo inspectAdditionalInfo2 = inspectAdditionalInfo;
        // Reverse writing starts from the end: unknown fields, then tag 2, then tag 1, so the
        // final order matches the forward encode.
        reverseProtoWriter.writeBytes(inspectAdditionalInfo2.unknownFields());
        CreativeInfo.ADAPTER.encodeWithTag(reverseProtoWriter, 2, inspectAdditionalInfo2.creativeInfo);
        ConfigPayloadMessage configPayloadMessage = inspectAdditionalInfo2.config;
        if (configPayloadMessage != null) {
            ConfigPayloadMessage.ADAPTER.encodeWithTag(reverseProtoWriter, 1, configPayloadMessage);
        }
    }

    @Override
    public int encodedSize(InspectAdditionalInfo inspectAdditionalInfo) {
        InspectAdditionalInfo inspectAdditionalInfo2 = inspectAdditionalInfo;
        ConfigPayloadMessage configPayloadMessage = inspectAdditionalInfo2.config;
        // Sum of the unknown bytes, the tagged creative_info size and, only when config is
        // present, its tagged size; a null config adds 0.
        return inspectAdditionalInfo2.unknownFields().size() + CreativeInfo.ADAPTER.encodedSizeWithTag(2, inspectAdditionalInfo2.creativeInfo) + (configPayloadMessage != null ? ConfigPayloadMessage.ADAPTER.encodedSizeWithTag(1, configPayloadMessage) : 0);
    }

    @Override
    public InspectAdditionalInfo redact(InspectAdditionalInfo inspectAdditionalInfo) {
        InspectAdditionalInfo inspectAdditionalInfo2 = inspectAdditionalInfo;
        ConfigPayloadMessage configPayloadMessage = inspectAdditionalInfo2.config;
        // Both nested messages are redacted by their own adapters, a null config stays null, and
        // unknown fields are dropped.
        return new InspectAdditionalInfo(configPayloadMessage != null ? ConfigPayloadMessage.ADAPTER.redact(configPayloadMessage) : null, CreativeInfo.ADAPTER.redact(inspectAdditionalInfo2.creativeInfo), ByteString.EMPTY);
    }
}

/*
 * Reads and writes the ConfigPayloadMessage protobuf message with Wire: six string fields, a
 * repeated list of AdInfo messages and one nested ProtoFloatMessage. decode gathers the tags into
 * local variables and builds the message, delegating the nested types to their own ADAPTER
 * objects. The forward encoder, the reverse encoder and encodedSize handle the same eight tags
 * plus the raw unknown-field bytes, and they must agree on size. redact rebuilds the message with
 * its nested parts redacted and its own unknown fields removed.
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

public final class ConfigPayloadMessageAdapter extends ProtoAdapter {
    public ConfigPayloadMessageAdapter(FieldEncoding fieldEncoding, KClass cls, Syntax syntax) {
        super(fieldEncoding, cls, "type.googleapis.com/shared.external_events.ad_info.v1.AdInfo", syntax, null, "shared/external_events/ad_info/v1/ad_info.proto");
    }
    public final Object decode(ProtoReader protoReader) throws IOException {
        ByteString unknownFields;
        // The list starts empty rather than null, so a message with no tag 7 decodes to an empty
        // items list.
        ArrayList items = new ArrayList();
        Object config = null;
        Object id = null;
        Object title = null;
        Object url = null;
        Object body = null;
        Object token = null;
        Object label = null;
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // The unknown fields are collected as soon as nextTag signals the end with -1,
                // using the token from beginMessage.
                unknownFields = protoReader.endMessageAndGetUnknownFields(beginMessage);
                break;
            }
            switch (nextTag) {
                case 1:
                    id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    title = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 3:
                    url = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 4:
                    body = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    token = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 6:
                    label = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 7:
                    // Each tag-7 record is one AdInfo and is appended, so repeated entries keep
                    // the order they had on the wire. A tag from 1 to 6, or tag 8, that repeats
                    // keeps only its last value.
                    items.add(AdInfo.ADAPTER.decode(protoReader));
                    break;
                case 8:
                    config = ProtoFloatMessage.ADAPTER.decode(protoReader);
                    break;
                default:
                    protoReader.readUnknownField(nextTag);
                    break;
            }
        }
        return new ConfigPayloadMessage((String) id, (String) title, (String) url, (String) body, (String) token, (String) label, items, (ProtoFloatMessage) config, unknownFields);
    }

    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ConfigPayloadMessage configPayloadMessage = (ConfigPayloadMessage) obj;
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 1, configPayloadMessage.id);
        protoAdapter.encodeWithTag(protoWriter, 2, configPayloadMessage.title);
        protoAdapter.encodeWithTag(protoWriter, 3, configPayloadMessage.url);
        protoAdapter.encodeWithTag(protoWriter, 4, configPayloadMessage.body);
        protoAdapter.encodeWithTag(protoWriter, 5, configPayloadMessage.token);
        protoAdapter.encodeWithTag(protoWriter, 6, configPayloadMessage.label);
        // asRepeated writes each list element as its own tag-7 record with its own length prefix.
        // An empty list writes nothing, and a null config writes nothing for tag 8.
        AdInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 7, configPayloadMessage.items);
        ProtoFloatMessage.ADAPTER.encodeWithTag(protoWriter, 8, configPayloadMessage.config);
        protoWriter.writeBytes(configPayloadMessage.unknownFields());
    }

    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        ConfigPayloadMessage configPayloadMessage = (ConfigPayloadMessage) obj;
        // The fields are written back to front, starting with the unknown fields and then tags 8
        // down to 1, so the final bytes come out in the same order as the forward encode.
        reverseProtoWriter.writeBytes(configPayloadMessage.unknownFields());
        ProtoFloatMessage.ADAPTER.encodeWithTag(reverseProtoWriter, 8, configPayloadMessage.config);
        AdInfo.ADAPTER.asRepeated().encodeWithTag(reverseProtoWriter, 7, configPayloadMessage.items);
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(reverseProtoWriter, 6, configPayloadMessage.label);
        protoAdapter.encodeWithTag(reverseProtoWriter, 5, configPayloadMessage.token);
        protoAdapter.encodeWithTag(reverseProtoWriter, 4, configPayloadMessage.body);
        protoAdapter.encodeWithTag(reverseProtoWriter, 3, configPayloadMessage.url);
        protoAdapter.encodeWithTag(reverseProtoWriter, 2, configPayloadMessage.title);
        protoAdapter.encodeWithTag(reverseProtoWriter, 1, configPayloadMessage.id);
    }

    public final int encodedSize(Object obj) {
        ConfigPayloadMessage configPayloadMessage = (ConfigPayloadMessage) obj;
        // The order of the addends does not matter. Example: two items whose AdInfo bodies are 5
        // bytes each cost 1 tag byte, 1 length byte and 5 bytes apiece, 14 in all. That figure
        // comes from AdInfo.ADAPTER's encodedSize.
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(6, configPayloadMessage.label) + ProtoAdapter.STRING.encodedSizeWithTag(5, configPayloadMessage.token) + ProtoAdapter.STRING.encodedSizeWithTag(4, configPayloadMessage.body) + ProtoAdapter.STRING.encodedSizeWithTag(3, configPayloadMessage.url) + ProtoAdapter.STRING.encodedSizeWithTag(2, configPayloadMessage.title) + ProtoAdapter.STRING.encodedSizeWithTag(1, configPayloadMessage.id) + AdInfo.ADAPTER.asRepeated().encodedSizeWithTag(7, configPayloadMessage.items) + ProtoFloatMessage.ADAPTER.encodedSizeWithTag(8, configPayloadMessage.config) + configPayloadMessage.unknownFields().size();
        return encodedSizeWithTag;
    }

    public final Object redact(Object obj) {
        ProtoFloatMessage protoFloatMessage;
        ConfigPayloadMessage configPayloadMessage = (ConfigPayloadMessage) obj;
        // Internal.copyOf gives a fresh mutable list, and redactElements replaces its elements in
        // place with the results of AdInfo.ADAPTER.redact, which strips each item's unknown
        // fields. The original message's list stays as it was.
        List redactedItems = Internal.copyOf(configPayloadMessage.items); Internal.redactElements(redactedItems, AdInfo.ADAPTER);
        ProtoFloatMessage config = configPayloadMessage.config;
        // config is optional, so it is redacted only when present and otherwise stays null.
        if (config != null) {
            protoFloatMessage = (ProtoFloatMessage) ProtoFloatMessage.ADAPTER.redact(config);
        } else {
            protoFloatMessage = null;
        }
        // The string fields are copied unchanged, and the top-level unknown fields are replaced by
        // an empty ByteString.
        ConfigPayloadMessage redacted = new ConfigPayloadMessage(configPayloadMessage.id, configPayloadMessage.title, configPayloadMessage.url, configPayloadMessage.body, configPayloadMessage.token, configPayloadMessage.label, redactedItems, protoFloatMessage, ByteString.EMPTY);
        return redacted;
    }
}

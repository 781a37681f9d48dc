/*
 * Converts InstallPrompt values to and from protobuf wire bytes with Wire, keeping fields it does
 * not recognise. decode reads tags until the message ends. Both encode methods and encodedSize
 * cover the same two fields plus the retained unknown bytes, and redact only strips those unknown
 * bytes.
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

/**
 * Wire adapter for PrivonorExt.InstallPrompt, decoded into InstallPrompt. template_url (1) is required
 * and text (2) is optional.
 */
public final class InstallPromptAdapter extends ProtoAdapter {
    public InstallPromptAdapter(FieldEncoding encoding, KClass type, Syntax syntax) {
        super(encoding, type, "type.googleapis.com/third_party.iab.openrtb.v2.PrivonorExt.InstallPrompt", syntax, null,
                "third_party/iab/openrtb/v2/ext.proto");
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        long beginMessage = reader.beginMessage();
        Object templateUrl = null;
        Object text = null;
        // nextTag returns -1 at the end of the message. Tags other than 1 and 2 are read into the
        // unknown-field buffer, so they survive a round trip, and a repeated tag replaces the
        // earlier value.
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                if (nextTag != 2) {
                    reader.readUnknownField(nextTag);
                    continue;
                }
                text = ProtoAdapter.STRING.decode(reader);
                continue;
            }
            templateUrl = ProtoAdapter.STRING.decode(reader);
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(beginMessage);
        String templateUrlValue = (String) templateUrl;
        // A message without tag 1 fails here with the exception from
        // Internal.missingRequiredFields, instead of producing a prompt with a null URL.
        if (templateUrlValue == null) {
            throw Internal.missingRequiredFields(templateUrl, "template_url");
        }
        String textValue = (String) text;
        return new InstallPrompt(templateUrlValue, textValue, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        InstallPrompt prompt = (InstallPrompt) value;
        ProtoAdapter<String> adapter = ProtoAdapter.STRING;
        adapter.encodeWithTag(writer, 1, prompt.templateUrl);
        // encodeWithTag writes nothing for a null value, so an absent text takes no bytes.
        adapter.encodeWithTag(writer, 2, prompt.text);
        writer.writeBytes(prompt.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        InstallPrompt prompt = (InstallPrompt) value;
        // ReverseProtoWriter builds its output from the end. Writing the unknown bytes first and
        // the tags in descending order therefore yields the same byte order as the forward encode:
        // tag 1, then tag 2, then the unknown fields.
        writer.writeBytes(prompt.unknownFields());
        ProtoAdapter<String> adapter = ProtoAdapter.STRING;
        adapter.encodeWithTag(writer, 2, prompt.text);
        adapter.encodeWithTag(writer, 1, prompt.templateUrl);
    }

    @Override
    public final int encodedSize(Object value) {
        InstallPrompt prompt = (InstallPrompt) value;
        int size = prompt.unknownFields().size();
        ProtoAdapter<String> adapter = ProtoAdapter.STRING;
        int withTemplateUrl = adapter.encodedSizeWithTag(1, prompt.templateUrl) + size;
        return adapter.encodedSizeWithTag(2, prompt.text) + withTemplateUrl;
    }

    @Override
    public final Object redact(Object value) {
        InstallPrompt prompt = (InstallPrompt) value;
        // Both known fields are copied unchanged; only the unknown bytes are dropped.
        ByteString unknownFields = ByteString.EMPTY;
        String templateUrl = prompt.templateUrl;
        String text = prompt.text;
        return new InstallPrompt(templateUrl, text, unknownFields);
    }
}

/*
 * Converts a message with one optional boolean at tag 1 to and from the protobuf wire format with
 * Wire. Unknown tags are kept so they can be written back out. An absent tag leaves enabled null
 * rather than false. Redaction keeps the flag and drops the unknown bytes.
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

public final class SkAdNetworkOptionsAdapter extends ProtoAdapter {
    public SkAdNetworkOptionsAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        // Registers the message's type URL and proto source path with the base adapter.
        super(fieldEncoding, kClass,
                "type.googleapis.com/third_party.iab.openrtb.v2.SKAdNetworkResponse.SKAdNetworkOptions",
                syntax,
                (Object)null, "third_party/iab/openrtb/v2/ext.proto");
    }

    public final Object decode(ProtoReader reader) throws IOException {
        long token = reader.beginMessage();
        Boolean enabled = null;

        int tag;
        while((tag = reader.nextTag()) != -1) {
            // Only tag 1 is known; a repeated tag 1 overwrites the earlier value.
            if (tag == 1) {
                enabled = (Boolean) ProtoAdapter.BOOL.decode(reader);
            } else {
                reader.readUnknownField(tag);
            }
        }

        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new SkAdNetworkOptions(enabled, unknownFields);
    }

    public final void encode(ProtoWriter writer, Object value) throws IOException {
        SkAdNetworkOptions value2 = (SkAdNetworkOptions)value;
        // Wire's encodeWithTag writes nothing for a null flag, so an unset value stays unset after
        // a round trip.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value2.enabled);
        writer.writeBytes(value2.unknownFields());
    }

    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        SkAdNetworkOptions value2 = (SkAdNetworkOptions)value;
        // The unknown bytes are written first because the reverse writer fills from the end, which
        // leaves tag 1 ahead of them in the output.
        writer.writeBytes(value2.unknownFields());
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value2.enabled);
    }

    public final int encodedSize(Object value) {
        SkAdNetworkOptions value2 = (SkAdNetworkOptions)value;
        int size = value2.unknownFields().size();
        return size + ProtoAdapter.BOOL.encodedSizeWithTag(1, value2.enabled);
    }

    public final Object redact(Object value) {
        SkAdNetworkOptions value2 = (SkAdNetworkOptions)value;
        ByteString unknownFields = ByteString.EMPTY;
        Boolean enabled = value2.enabled;
        return new SkAdNetworkOptions(enabled, unknownFields);
    }
}

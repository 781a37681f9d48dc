/*
 * Converts ConsentGatingConfig messages to and from the protobuf wire format through Wire's
 * ProtoAdapter contract. decode reads the tags of one message: tag 1 goes to the
 * ConsentGatingFlags adapter, tag 2 goes to the ConsentGatingRule adapter, and any other tag is
 * kept as unknown bytes. The two encode methods and encodedSize write or count the same two fields
 * plus those unknown bytes. redact rebuilds the message with both nested parts redacted.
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

public final class ConsentGatingConfigAdapter extends ProtoAdapter {
    public ConsentGatingConfigAdapter(FieldEncoding fieldEncoding, KClass typeUrl, Syntax kClass) {
        // The three constructor arguments pass straight through to ProtoAdapter, while the type
        // URL and the source proto path are fixed here.
        super(fieldEncoding, typeUrl, "type.googleapis.com/config.service.v1.ConsentGatingConfig", kClass, null, "config/service/v1/service.proto");
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {

        // The token from beginMessage is handed back to endMessageAndGetUnknownFields after the
        // loop, which returns the unrecognized tags collected in between as bytes.
        long token = reader.beginMessage();

        Object field1 = null;

        Object field2 = null;
        // nextTag returns -1 at the end of this message, which ends the loop; if a tag appears
        // twice, the later value replaces the earlier one.
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) break;
            if (tag != 1) {
                if (tag != 2) {
                    reader.readUnknownField(tag);
                } else {
                    field2 = ConsentGatingRule.ADAPTER.decode(reader);
                }
            } else {
                field1 = ConsentGatingFlags.ADAPTER.decode(reader);
            }
        }
        ByteString message = reader.endMessageAndGetUnknownFields(token);

        // Neither field is required, so either may be null when its tag was absent.
        return new ConsentGatingConfig((ConsentGatingFlags) field1, (ConsentGatingRule) field2, message);
    }

    @Override
    public final void encode(ProtoWriter writer, Object protoMessage) throws IOException {
        ConsentGatingConfig value = (ConsentGatingConfig) protoMessage;
        ConsentGatingFlags.ADAPTER.encodeWithTag(writer, 1, value.flags);
        ConsentGatingRule.ADAPTER.encodeWithTag(writer, 2, value.rule);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object protoMessage) throws IOException {
        ConsentGatingConfig value = (ConsentGatingConfig) protoMessage;

        // The reverse writer fills its buffer from the end, so unknown bytes come first and fields
        // follow in descending tag order; the bytes then read in the same order the forward encode
        // produces.
        writer.writeBytes(value.unknownFields());
        ConsentGatingRule.ADAPTER.encodeWithTag(writer, 2, value.rule);
        ConsentGatingFlags.ADAPTER.encodeWithTag(writer, 1, value.flags);
    }

    @Override
    public final int encodedSize(Object protoMessage) {
        ConsentGatingConfig value = (ConsentGatingConfig) protoMessage;
        // This total has to match what encode writes; a null field adds nothing here, just as
        // encodeWithTag writes nothing for it.
        return value.unknownFields().size() + ConsentGatingFlags.ADAPTER.encodedSizeWithTag(1, value.flags) + ConsentGatingRule.ADAPTER.encodedSizeWithTag(
                2,
                value.rule);
    }

    @Override
    public final Object redact(Object protoMessage) {
        ConsentGatingConfig value = (ConsentGatingConfig) protoMessage;
        ConsentGatingFlags consentGatingFlags1 = null;
        ConsentGatingRule consentGatingRule1 = null;
        ConsentGatingFlags consentGatingFlags2 = value.flags;
        if (consentGatingFlags2 != null) {
            consentGatingFlags1 = ConsentGatingFlags.ADAPTER.redact(consentGatingFlags2);
        }

        ConsentGatingRule consentGatingRule2 = value.rule;
        if (consentGatingRule2 != null) {
            consentGatingRule1 = ConsentGatingRule.ADAPTER.redact(consentGatingRule2);
        }

        // The redacted copy drops all unknown fields by using an empty ByteString.
        ByteString message = ByteString.EMPTY;

        ConsentGatingFlags flags = consentGatingFlags1;

        ConsentGatingRule rule = consentGatingRule1;

        return new ConsentGatingConfig(flags, rule, message);
    }
}

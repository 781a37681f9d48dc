/*
 * Converts CreativeInfo messages to and from protobuf wire bytes using the Wire runtime, and also
 * sizes and redacts them. The message holds six optional CreativeItem fields under tags 1 to 6,
 * plus any unrecognised fields kept as raw bytes. Each item field is handled by delegating to
 * CreativeItem.ADAPTER. Decoding gathers the six items and the unknown bytes into a new
 * CreativeInfo. The two encoders and encodedSize read those same fields back out, and redact
 * rebuilds the message from redacted items.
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

public final class CreativeInfoAdapter extends ProtoAdapter {
    public CreativeInfoAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        // Registers the type URL and the .proto source path for this message, with a null identity
        // value.
        super(fieldEncoding, kClass, "type.googleapis.com/shared.inspect.creative_info.v1.CreativeInfo", syntax, (Object) null, "shared/inspect/creative_info/v1/creative_info.proto");
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // The token returned by beginMessage must be passed back to endMessageAndGetUnknownFields
        // after the loop finishes, which closes this message's bytes.
        long token = reader.beginMessage();
        Object first = null;
        Object second = null;
        Object third = null;
        Object fourth = null;
        Object fifth = null;
        Object sixth = null;
        while (true) {
            // nextTag returns -1 once the message's bytes are used up, which breaks the loop. If a
            // tag appears twice, only the last decoded item is kept, because each case simply
            // overwrites its variable.
            int fieldTag = reader.nextTag();
            if (fieldTag != -1) {
                switch (fieldTag) {
                    case 1: {
                        first = CreativeItem.ADAPTER.decode(reader);
                        break;
                    }
                    case 2: {
                        second = CreativeItem.ADAPTER.decode(reader);
                        break;
                    }
                    case 3: {
                        third = CreativeItem.ADAPTER.decode(reader);
                        break;
                    }
                    case 4: {
                        fourth = CreativeItem.ADAPTER.decode(reader);
                        break;
                    }
                    case 5: {
                        fifth = CreativeItem.ADAPTER.decode(reader);
                        break;
                    }
                    case 6: {
                        sixth = CreativeItem.ADAPTER.decode(reader);
                        break;
                    }
                    default: {
                        // Unrecognised tags are read into the reader's buffer rather than dropped.
                        // Their bytes then come back from endMessageAndGetUnknownFields and are
                        // written out again on re-encode.
                        reader.readUnknownField(fieldTag);
                    }
                }
                continue;
            }
            break;
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new CreativeInfo((CreativeItem)first, (CreativeItem)second, (CreativeItem)third, (CreativeItem)fourth, (CreativeItem)fifth, (CreativeItem)sixth, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {

        CreativeInfo value2 = (CreativeInfo) value;
        // Fields are written in ascending tag order, followed by the preserved unknown bytes.
        CreativeItem.ADAPTER.encodeWithTag(writer,1, ((CreativeInfo) value).first);
        CreativeItem.ADAPTER.encodeWithTag(writer,2, value2.second);
        CreativeItem.ADAPTER.encodeWithTag(writer,3, value2.third);
        CreativeItem.ADAPTER.encodeWithTag(writer,4, value2.fourth);
        CreativeItem.ADAPTER.encodeWithTag(writer,5, value2.fifth);
        CreativeItem.ADAPTER.encodeWithTag(writer, 6, value2.sixth);
        writer.writeBytes(value2.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {

        CreativeInfo value2 = (CreativeInfo) value;
        // A ReverseProtoWriter fills its output from the end backwards. Writing the unknown bytes
        // first and then tags 6 down to 1 gives the same final byte order as the forward encoder.
        writer.writeBytes(value2.unknownFields());
        CreativeItem.ADAPTER.encodeWithTag(writer,6, value2.sixth);
        CreativeItem.ADAPTER.encodeWithTag(writer,5, value2.fifth);
        CreativeItem.ADAPTER.encodeWithTag(writer,4, value2.fourth);
        CreativeItem.ADAPTER.encodeWithTag(writer,3, value2.third);
        CreativeItem.ADAPTER.encodeWithTag(writer,2, value2.second);
        CreativeItem.ADAPTER.encodeWithTag(writer,1, value2.first);
    }

    @Override
    public final int encodedSize(Object value) {
        CreativeInfo value2 = (CreativeInfo)value;
        // The total must match exactly what encode writes: the unknown bytes plus each item field
        // including its tag and length prefix.
        int size = value2.unknownFields().size();
        size+= CreativeItem.ADAPTER.encodedSizeWithTag(1, value2.first);
        size+= CreativeItem.ADAPTER.encodedSizeWithTag(2, value2.second);
        size+= CreativeItem.ADAPTER.encodedSizeWithTag(3, value2.third);
        size+= CreativeItem.ADAPTER.encodedSizeWithTag(4, value2.fourth);
        size+= CreativeItem.ADAPTER.encodedSizeWithTag(5, value2.fifth);
        return CreativeItem.ADAPTER.encodedSizeWithTag(6, value2.sixth) + size;
    }

    @Override
    public final Object redact(Object value) {
CreativeInfo value2 = (CreativeInfo)value;
        CreativeItem first = value2.first;
        // Absent items stay null, and only the items that are present pass through
        // CreativeItem.ADAPTER.redact.
        CreativeItem firstRedacted = null;
        CreativeItem secondRedacted,  thirdRedacted, fourthRedacted, fifthRedacted,sixthRedacted;
        secondRedacted = thirdRedacted = fourthRedacted = fifthRedacted = sixthRedacted = null;
        if (first != null) {
            firstRedacted = CreativeItem.ADAPTER.redact(first);

        }
        CreativeItem second = value2.second;
        if (second != null) secondRedacted = CreativeItem.ADAPTER.redact(second);
        CreativeItem third = value2.third;
        if (third != null) thirdRedacted = CreativeItem.ADAPTER.redact(third);
        CreativeItem fourth = value2.fourth;
        if (fourth != null) fourthRedacted = CreativeItem.ADAPTER.redact(fourth);
        CreativeItem fifth = value2.fifth;
        if (fifth != null) fifthRedacted = CreativeItem.ADAPTER.redact(fifth);
        CreativeItem sixth = value2.sixth;
        if (sixth != null) sixthRedacted = CreativeItem.ADAPTER.redact(sixth);


        // Redaction discards the unknown bytes, so the copy carries only the six known fields.
        ByteString unknownFields = ByteString.EMPTY;
        return new CreativeInfo((CreativeItem)firstRedacted, (CreativeItem)secondRedacted, (CreativeItem)thirdRedacted, (CreativeItem)fourthRedacted, (CreativeItem)fifthRedacted, (CreativeItem)sixthRedacted, unknownFields);
    }
}

/*
 * A Wire ProtoAdapter that reads and writes UiOptionsSize messages, registered under the type URL
 * and proto path passed to the superclass. decode loops over tags until the message ends. The
 * forward and reverse encoders must stay mirror images, and encodedSize must match the bytes they
 * write. Unknown fields survive decode and both encoders; redact drops them.
 */
package io.privonor.wave;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import kotlin.reflect.KClass;

import okio.ByteString;

/**
 * Wire adapter for UiOptionsSize: width is tag 1 and height is tag 2, both UINT32.
 */
public final class UiOptionsSizeAdapter extends ProtoAdapter {

    public UiOptionsSizeAdapter(FieldEncoding fieldEncoding, KClass cls, Syntax syntax) {
        super(
                fieldEncoding, cls, "type.googleapis.com/ssp.service.v1.UiOptions.Size",
                syntax, null, "ssp/service/v1/ui_options.proto"
        );
    }

    public Object decode(ProtoReader reader) throws IOException {
        // A field absent from the input stays null, so an empty message decodes to two nulls.
        Integer width = null;
        Integer height = null;
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // A tag of -1 marks the end of the message. The unknown fields gathered since
            // beginMessage are attached to the result.
            if (nextTag == -1) {
                return new UiOptionsSize(width, height, reader.endMessageAndGetUnknownFields(beginMessage));
            } else if (nextTag == 1) {
                // If a tag repeats, the last value read wins.
                width = ProtoAdapter.UINT32.decode(reader);
            } else if (nextTag != 2) {
                // Unrecognised tags are kept as unknown fields instead of causing a failure.
                reader.readUnknownField(nextTag);
            } else {
                height = ProtoAdapter.UINT32.decode(reader);
            }
        }
    }

    public void encode(ProtoWriter writer, Object value) throws IOException {
        UiOptionsSize uiOptionSize = (UiOptionsSize) value;
        ProtoAdapter<Integer> protoAdapter = ProtoAdapter.UINT32;
        // Wire's encodeWithTag writes nothing for a null value, so an unset field takes no bytes.
        protoAdapter.encodeWithTag(writer, 1, uiOptionSize.width);
        protoAdapter.encodeWithTag(writer, 2, uiOptionSize.height);
        writer.writeBytes(uiOptionSize.unknownFields());
    }

    public void encode(ReverseProtoWriter writer, Object o) throws IOException {
        UiOptionsSize uiOptionSize = (UiOptionsSize) o;
        // The reverse writer fills its output from the end, so writing steps in the opposite order
        // still puts width, then height, then unknown fields in the bytes.
        writer.writeBytes(uiOptionSize.unknownFields());
        ProtoAdapter<Integer> protoAdapter = ProtoAdapter.UINT32;
        protoAdapter.encodeWithTag(writer, 2, uiOptionSize.height);
        protoAdapter.encodeWithTag(writer, 1, uiOptionSize.width);
    }

    public int encodedSize(Object value) {
        UiOptionsSize uiOptionSize = (UiOptionsSize) value;
        // The size is the unknown fields' byte count plus each field's tag-and-value size; a null
        // field adds 0.
        return uiOptionSize.unknownFields().size()
                + ProtoAdapter.UINT32.encodedSizeWithTag(2, uiOptionSize.height)
                + ProtoAdapter.UINT32.encodedSizeWithTag(1, uiOptionSize.width);
    }

    public Object redact(Object value) {
        UiOptionsSize uiOptionSize = (UiOptionsSize) value;
        Integer width = uiOptionSize.width;
        Integer height = uiOptionSize.height;
        // Width and height are kept, and only the unknown fields are dropped.
        return new UiOptionsSize(width, height, ByteString.EMPTY);
    }
}

/*
 * Converts the Extra message to and from protobuf wire bytes with Wire. The message has one map
 * field, tag 1, and any unknown fields are carried through unchanged. Decoding merges every tag-1
 * record into one ordered map. The forward and reverse encoders write the map and the unknown
 * bytes in mirrored order, and redaction builds a copy that has no unknown fields.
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
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KClass;

import okio.ByteString;

/**
 * Wire adapter for the Extra message: one map field, number 1, read into Extra.
 */
public final class ExtraAdapter extends ProtoAdapter {
    /**
     * The entry adapter is built on the first getValue and then reused by every decode, encode and
     * size call.
     */
    public final Lazy entryAdapter$delegate = LazyKt.lazy(StringMapAdapter.INSTANCE);

    public ExtraAdapter(FieldEncoding encoding, KClass type, Syntax syntax) {
        super(encoding, type, "type.googleapis.com/shared.extra.v1.Extra", syntax, null, "shared/extra/v1/extra.proto");
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
      Map values = new LinkedHashMap();
      // The token must be passed back to endMessageAndGetUnknownFields to close this message.
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         switch (tag) {
            case -1:
               ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
               return new Extra(values, unknownFields);
            case 1:
               // Each tag-1 record decodes to a map that is merged in with putAll, so a key seen
               // twice keeps its later value.
               values.putAll((Map)((ProtoAdapter)this.entryAdapter$delegate.getValue()).decode(reader));
               break;
            default:
               reader.readUnknownField(tag);
         }
      }
   }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        Extra attributes = (Extra) value;
        ((ProtoAdapter)this.entryAdapter$delegate.getValue()).encodeWithTag(writer, 1, attributes.values);
        writer.writeBytes(attributes.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        Extra attributes = (Extra) value;
        // A reverse writer emits fields back to front, so writing the unknown fields first places
        // them after the map, as in the forward encode.
        writer.writeBytes(attributes.unknownFields());
        ((ProtoAdapter)this.entryAdapter$delegate.getValue()).encodeWithTag(writer, 1, attributes.values);
    }

    @Override
    public final int encodedSize(Object value) {
        Extra attributes = (Extra) value;
        int size = attributes.unknownFields().size();
        size += ((ProtoAdapter)this.entryAdapter$delegate.getValue()).encodedSizeWithTag(1, attributes.values);
        return size;
    }

    @Override
    public final Object redact(Object value) {
        Map values = new LinkedHashMap(((Extra) value).values); Internal.redactElements(values, LogValue.ADAPTER);
        ByteString unknownFields = ByteString.EMPTY;
        return new Extra(values, unknownFields);
    }
}

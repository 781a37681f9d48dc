/*
 * Encodes and decodes SKOverlayResponseExt, a message of five optional uint32 fields on tags 1 to
 * 5 mapped to first through fifth. decode fills each field from its tag, leaves absent ones null
 * and keeps unmatched tags as unknown bytes. No field is required, so an empty message gives five
 * nulls. The two encoders and encodedSize cover the same five tags plus the unknown bytes, and
 * redact only clears the unknown bytes.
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

public final class SKOverlayResponseExtAdapter extends ProtoAdapter {
    public SKOverlayResponseExtAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        super(fieldEncoding, kClass, "type.googleapis.com/third_party.iab.openrtb.v2.SKOverlayResponseExt", syntax, null, "third_party/iab/openrtb/v2/ext.proto");
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // The token from beginMessage is passed to endMessageAndGetUnknownFields in the
        // constructor call, which closes the message.
        long token = reader.beginMessage();
        Integer integer = null;
        Integer num = null;
        Integer integer2 = null;
        Integer integer3 = null;
        Integer integer4 = null;
        while (true) {
            // -1 ends the loop; if a tag repeats, the later value wins, e.g. tag 3 read as 7 then
            // 9 leaves third at 9.
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                integer = (Integer) ProtoAdapter.UINT32.decode(reader);
            } else if (nextTag == 2) {
                num = (Integer) ProtoAdapter.UINT32.decode(reader);
            } else if (nextTag == 3) {
                integer2 = (Integer) ProtoAdapter.UINT32.decode(reader);
            } else if (nextTag == 4) {
                integer3 = (Integer) ProtoAdapter.UINT32.decode(reader);
            } else if (nextTag != 5) {
                // Tags outside 1 to 5 are read past and kept for the unknown-fields bytes.
                reader.readUnknownField(nextTag);
            } else {
                integer4 = (Integer) ProtoAdapter.UINT32.decode(reader);
            }
        }
        // Arguments follow tag order, so the value from tag 1 becomes first and the value from tag
        // 5 becomes fifth.
        return new SKOverlayResponseExt(integer, num, integer2, integer3, integer4, reader.endMessageAndGetUnknownFields(token));
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        SKOverlayResponseExt sKOverlayResponseExt = (SKOverlayResponseExt) obj;
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, sKOverlayResponseExt.first);
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, sKOverlayResponseExt.second);
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, sKOverlayResponseExt.third);
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, sKOverlayResponseExt.fourth);
        ProtoAdapter.UINT32.encodeWithTag(writer, 5, sKOverlayResponseExt.fifth);
        // Null fields are left out by encodeWithTag; unknown bytes follow the known tags.
        writer.writeBytes(sKOverlayResponseExt.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        SKOverlayResponseExt sKOverlayResponseExt = (SKOverlayResponseExt) obj;
        // ReverseProtoWriter fills from the end, so writing the unknown bytes first and then tags
        // 5 down to 1 yields the same byte order as the forward encode.
        writer.writeBytes(sKOverlayResponseExt.unknownFields());
        ProtoAdapter.UINT32.encodeWithTag(writer, 5, sKOverlayResponseExt.fifth);
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, sKOverlayResponseExt.fourth);
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, sKOverlayResponseExt.third);
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, sKOverlayResponseExt.second);
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, sKOverlayResponseExt.first);
    }

    @Override
    public final int encodedSize(Object obj) {
        SKOverlayResponseExt sKOverlayResponseExt = (SKOverlayResponseExt) obj;
        int size = sKOverlayResponseExt.unknownFields().size();
        ProtoAdapter<Integer> protoAdapter = ProtoAdapter.UINT32;
        // Each field's tagged size plus the unknown bytes; a null field adds 0.
        return protoAdapter.encodedSizeWithTag(5, sKOverlayResponseExt.fifth) + protoAdapter.encodedSizeWithTag(4, sKOverlayResponseExt.fourth) + protoAdapter.encodedSizeWithTag(3, sKOverlayResponseExt.third) + protoAdapter.encodedSizeWithTag(2, sKOverlayResponseExt.second) + protoAdapter.encodedSizeWithTag(1, sKOverlayResponseExt.first) + size;
    }

    @Override
    public final Object redact(Object obj) {
        SKOverlayResponseExt sKOverlayResponseExt = (SKOverlayResponseExt) obj;
        ByteString byteString = ByteString.EMPTY;
        return new SKOverlayResponseExt(sKOverlayResponseExt.first, sKOverlayResponseExt.second, sKOverlayResponseExt.third, sKOverlayResponseExt.fourth, sKOverlayResponseExt.fifth, byteString);
    }
}

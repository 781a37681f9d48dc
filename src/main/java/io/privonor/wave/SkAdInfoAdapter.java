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

public final class SkAdInfoAdapter extends ProtoAdapter {
    public SkAdInfoAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax) {
        super(fieldEncoding, type, "type.googleapis.com/shared.external_events.skad_info.v1.SKAdInfo", syntax, null, "shared/external_events/skad_info/v1/skad_info.proto");
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        long beginMessage = protoReader.beginMessage();
        String stringTag5 = null;
        String stringTag6 = null;
        Object source = null;
        String stringTag4 = null;
        String stringTag2 = null;
        String stringTag1 = null;
        while (true) {
            int tag = protoReader.nextTag();
            if (tag != -1) {
                if (tag == 1) {
                    stringTag1 = ProtoAdapter.STRING.decode(protoReader);
                } else if (tag == 2) {
                    stringTag2 = ProtoAdapter.STRING.decode(protoReader);
                } else if (tag == 3) {
                    try {
                        source = SkAdInfoSource.ADAPTER.decode(protoReader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // Keep unrecognised enum values as unknown fields.
                        protoReader.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                } else if (tag == 4) {
                    stringTag4 = ProtoAdapter.STRING.decode(protoReader);
                } else if (tag == 5) {
                    stringTag5 = ProtoAdapter.STRING.decode(protoReader);
                } else if (tag != 6) {
                    protoReader.readUnknownField(tag);
                } else {
                    stringTag6 = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                ByteString endMessageAndGetUnknownFields = protoReader.endMessageAndGetUnknownFields(beginMessage);
                return new SkAdInfo(stringTag1, stringTag2, (SkAdInfoSource) source, stringTag4, stringTag5, stringTag6, endMessageAndGetUnknownFields);
            }
        }
    }

    @Override
    public final Object redact(Object obj) {
        SkAdInfo skAdInfo = (SkAdInfo) obj;
        ByteString byteString = ByteString.EMPTY;
        return new SkAdInfo(skAdInfo.stringTag1, skAdInfo.stringTag2, skAdInfo.source, skAdInfo.stringTag4, skAdInfo.stringTag5, skAdInfo.stringTag6, byteString);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        SkAdInfo skAdInfo = (SkAdInfo) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 1, skAdInfo.stringTag1);
        protoAdapter.encodeWithTag(protoWriter, 2, skAdInfo.stringTag2);
        SkAdInfoSource.ADAPTER.encodeWithTag(protoWriter, 3, skAdInfo.source);
        protoAdapter.encodeWithTag(protoWriter, 4, skAdInfo.stringTag4);
        protoAdapter.encodeWithTag(protoWriter, 5, skAdInfo.stringTag5);
        protoAdapter.encodeWithTag(protoWriter, 6, skAdInfo.stringTag6);
        protoWriter.writeBytes(skAdInfo.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        SkAdInfo skAdInfo = (SkAdInfo) obj;
        int size = skAdInfo.unknownFields().size();
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        return protoAdapter.encodedSizeWithTag(6, skAdInfo.stringTag6) + protoAdapter.encodedSizeWithTag(5, skAdInfo.stringTag5) + SkAdInfoSource.ADAPTER.encodedSizeWithTag(3, skAdInfo.source) + protoAdapter.encodedSizeWithTag(2, skAdInfo.stringTag2) + protoAdapter.encodedSizeWithTag(1, skAdInfo.stringTag1) + protoAdapter.encodedSizeWithTag(4, skAdInfo.stringTag4) + size;
    }

    @Override
    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        SkAdInfo skAdInfo = (SkAdInfo) obj;
        reverseProtoWriter.writeBytes(skAdInfo.unknownFields());
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(reverseProtoWriter, 6, skAdInfo.stringTag6);
        protoAdapter.encodeWithTag(reverseProtoWriter, 5, skAdInfo.stringTag5);
        protoAdapter.encodeWithTag(reverseProtoWriter, 4, skAdInfo.stringTag4);
        SkAdInfoSource.ADAPTER.encodeWithTag(reverseProtoWriter, 3, skAdInfo.source);
        protoAdapter.encodeWithTag(reverseProtoWriter, 2, skAdInfo.stringTag2);
        protoAdapter.encodeWithTag(reverseProtoWriter, 1, skAdInfo.stringTag1);
    }
}

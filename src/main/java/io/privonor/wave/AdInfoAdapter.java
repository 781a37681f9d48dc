/*
 * Reads and writes the nine-field AdInfo protobuf message with Wire. decode walks the tags of one
 * message into local variables and builds an AdInfo, and it keeps any tags it does not know as raw
 * unknown-field bytes. The two encode methods and encodedSize write or measure the same nine tags
 * plus those bytes, and redact copies a message without the unknown bytes. encodedSize must agree
 * byte for byte with what encode writes, because Wire uses it as the length prefix when an AdInfo
 * is nested inside another message.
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

public final class AdInfoAdapter extends ProtoAdapter {

    public AdInfoAdapter(FieldEncoding fieldEncoding, KClass cls, Syntax syntax) {
        super(fieldEncoding, cls, "type.googleapis.com/shared.external_events.ad_info.v1.AdInfo.Wfn", syntax,
                (Object) null, "shared/external_events/ad_info/v1/ad_info.proto");
    }

    public Object decode(ProtoReader reader) throws IOException {
        // beginMessage returns a token that must be handed back to endMessageAndGetUnknownFields
        // once nextTag reports the end with -1.
        long beginMessage = reader.beginMessage();
        // Each field starts as null, so a tag absent from the input yields a null field, and a tag
        // that appears twice keeps the last value read.
        String adUnitId = null;
        String creativeId = null;
        String placementId = null;
        String campaignId = null;
        String exchangeId = null;
        Double ecpmEur = null;
        String bidPriceEur = null;
        Long wonImpId = null;
        Long mrecImpId = null;
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1:
                    adUnitId = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    creativeId = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    placementId = ProtoAdapter.STRING.decode(reader);
                    break;
                case 4:
                    campaignId = ProtoAdapter.STRING.decode(reader);
                    break;
                case 5:
                    exchangeId = ProtoAdapter.STRING.decode(reader);
                    break;
                case 6:
                    ecpmEur = ProtoAdapter.DOUBLE.decode(reader);
                    break;
                case 7:
                    bidPriceEur = ProtoAdapter.STRING.decode(reader);
                    break;
                case 8:
                    wonImpId = ProtoAdapter.INT64.decode(reader);
                    break;
                case 9:
                    mrecImpId = ProtoAdapter.INT64.decode(reader);
                    break;
                default:
                    // Unrecognised tags are buffered by the reader rather than dropped, so fields
                    // this adapter does not know survive a decode followed by an encode.
                    reader.readUnknownField(nextTag);
                    break;
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(beginMessage);
        return new AdInfo(adUnitId, creativeId, placementId, campaignId, exchangeId, ecpmEur, bidPriceEur, wonImpId,
                mrecImpId, unknownFields);
    }

    public void encode(ProtoWriter writer, Object model) throws IOException {
        AdInfo value = (AdInfo) model;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Wire writes nothing for a null value, so absent fields add no bytes. The tags go out in
        // ascending order, with the unknown bytes last.
        protoAdapter.encodeWithTag(writer, 1, value.adUnitId);
        protoAdapter.encodeWithTag(writer, 2, value.creativeId);
        protoAdapter.encodeWithTag(writer, 3, value.placementId);
        protoAdapter.encodeWithTag(writer, 4, value.campaignId);
        protoAdapter.encodeWithTag(writer, 5, value.exchangeId);
        // Tag 6 is a double, which is a fixed 64-bit value: 1 tag byte plus 8 data bytes, 9 in
        // all.
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.ecpmEur);
        protoAdapter.encodeWithTag(writer, 7, value.bidPriceEur);
        ProtoAdapter<Long> protoAdapter2 = ProtoAdapter.INT64;
        protoAdapter2.encodeWithTag(writer, 8, value.wonImpId);
        protoAdapter2.encodeWithTag(writer, 9, value.mrecImpId);
        writer.writeBytes(value.unknownFields());
    }

    public void encode(ReverseProtoWriter writer, Object model) throws IOException {
        AdInfo value = (AdInfo) model;
        // ReverseProtoWriter fills its buffer from the end backwards, so the unknown fields and
        // tag 9 are written first here and end up last. The resulting bytes match the forward
        // encode above: tags 1 to 9, then the unknown fields.
        writer.writeBytes(value.unknownFields());
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        protoAdapter.encodeWithTag(writer, 9, value.mrecImpId);
        protoAdapter.encodeWithTag(writer, 8, value.wonImpId);
        ProtoAdapter<String> protoAdapter2 = ProtoAdapter.STRING;
        protoAdapter2.encodeWithTag(writer, 7, value.bidPriceEur);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.ecpmEur);
        protoAdapter2.encodeWithTag(writer, 5, value.exchangeId);
        protoAdapter2.encodeWithTag(writer, 4, value.campaignId);
        protoAdapter2.encodeWithTag(writer, 3, value.placementId);
        protoAdapter2.encodeWithTag(writer, 2, value.creativeId);
        protoAdapter2.encodeWithTag(writer, 1, value.adUnitId);
    }

    public int encodedSize(Object value) {
        AdInfo info = (AdInfo) value;
        int size = info.unknownFields().size();
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Worked example: adUnitId "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in
        // all. wonImpId 300 costs 1 tag byte plus a 2-byte varint, 3 in all. A negative int64
        // takes a 10-byte varint, and null fields cost 0.
        return ProtoAdapter.INT64.encodedSizeWithTag(9, info.mrecImpId)
                + ProtoAdapter.INT64.encodedSizeWithTag(8, info.wonImpId)
                + protoAdapter.encodedSizeWithTag(7, info.bidPriceEur)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(6, info.ecpmEur)
                + protoAdapter.encodedSizeWithTag(5, info.exchangeId)
                + protoAdapter.encodedSizeWithTag(4, info.campaignId)
                + protoAdapter.encodedSizeWithTag(3, info.placementId)
                + protoAdapter.encodedSizeWithTag(2, info.creativeId)
                + protoAdapter.encodedSizeWithTag(1, info.adUnitId)
                + size;
    }

    public Object redact(Object value) {
        AdInfo info = (AdInfo) value;
        // All nine fields are carried over unchanged; only the unknown-field bytes are dropped.
        return new AdInfo(info.adUnitId, info.creativeId, info.placementId, info.campaignId,
                info.exchangeId, info.ecpmEur, info.bidPriceEur, info.wonImpId, info.mrecImpId,
                ByteString.EMPTY);
    }
}

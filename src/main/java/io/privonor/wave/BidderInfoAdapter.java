/*
 * Converts BidderInfo messages to and from protobuf wire format: tag 1 is the name string and tag
 * 2 the advanced_bidding AdNetwork enum, both required. decode collects the two values and the
 * unknown fields, then builds a BidderInfo only if both values are present. The encoders write
 * tags 1 and 2 and the kept unknown bytes, and redact keeps both fields but drops the unknown
 * ones.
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

public final class BidderInfoAdapter extends ProtoAdapter {
    public BidderInfoAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        super(fieldEncoding, kClass, "type.googleapis.com/shared.bidding.v1.BidderInfo", syntax, null, "shared/bidding/v1/bidding.proto");
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        long token = protoReader.beginMessage();
        String str = null;
        AdNetwork adNetwork = null;
        while (true) {
            // nextTag gives -1 at the message end; a repeated tag 1 or 2 keeps only its last
            // value.
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                str = (String) ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 2) {
                protoReader.readUnknownField(nextTag);
            } else {
                try {
                    adNetwork = (AdNetwork) AdNetwork.ADAPTER.decode(protoReader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // An enum number with no AdNetwork constant is stored as an unknown varint and
                    // leaves adNetwork null, so the required check below then throws for
                    // advanced_bidding.
                    protoReader.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                }
            }
        }
        ByteString unknownFields = protoReader.endMessageAndGetUnknownFields(token);
        Object adapter = BidderInfo.ADAPTER;
        // name is checked first: a message lacking both fields reports only name.
        if (str == null) {
            throw Internal.missingRequiredFields(str, "name");
        } else if (adNetwork != null) {
            return new BidderInfo(str, adNetwork, unknownFields);
        } else {
            throw Internal.missingRequiredFields(adNetwork, "advanced_bidding");
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        BidderInfo bidderInfo = (BidderInfo) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, bidderInfo.name);
        AdNetwork.ADAPTER.encodeWithTag(protoWriter, 2, bidderInfo.advancedBidding);
        protoWriter.writeBytes(bidderInfo.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        BidderInfo bidderInfo = (BidderInfo) obj;
        reverseProtoWriter.writeBytes(bidderInfo.unknownFields());
        // Written in reverse because ReverseProtoWriter fills its output from the end, giving tag
        // 1, tag 2, then unknown bytes as the final order.
        AdNetwork.ADAPTER.encodeWithTag(reverseProtoWriter, 2, bidderInfo.advancedBidding);
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 1, bidderInfo.name);
    }

    @Override
    public final int encodedSize(Object obj) {
        BidderInfo bidderInfo = (BidderInfo) obj;
        // Size is the sum of each tagged field plus the raw unknown bytes, matching what the
        // encoders write.
        return AdNetwork.ADAPTER.encodedSizeWithTag(2, bidderInfo.advancedBidding) + ProtoAdapter.STRING.encodedSizeWithTag(1, bidderInfo.name) + bidderInfo.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        BidderInfo bidderInfo = (BidderInfo) obj;
        return new BidderInfo(bidderInfo.name, bidderInfo.advancedBidding, ByteString.EMPTY);
    }
}

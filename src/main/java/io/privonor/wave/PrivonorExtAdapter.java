/*
 * Reads and writes the PrivonorExt message in protobuf wire format through Wire's ProtoAdapter
 * contract. decode walks one message's tags, keeps the last value seen for each of nine known
 * fields and holds any other tag as unknown bytes. It rejects input that lacks field 1 or 2. The
 * forward and reverse encoders emit the same bytes in opposite write orders, and encodedSize must
 * match their length. redact builds a copy with nested messages redacted and unknown fields
 * removed. A change to any field's tag or type has to be made in all five methods.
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

public final class PrivonorExtAdapter extends ProtoAdapter {
    /**
     * Arguments go to the superclass in ProtoAdapter's order, whatever their names. The type URL
     * and the source .proto path are fixed, and null is passed as the identity value.
     */
    public PrivonorExtAdapter(FieldEncoding fieldEncoding, KClass typeUrl, Syntax kClass) {
        super(fieldEncoding, typeUrl, "type.googleapis.com/third_party.iab.openrtb.v2.PrivonorExt", kClass, null, "third_party/iab/openrtb/v2/ext.proto");
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {

        long token = reader.beginMessage();

        Object field1 = null;

        Object field2 = null;

        Object field3 = null;

        Object field4 = null;

        Object field5 = null;

        Object field6 = null;

        Object field7 = null;

        Object field8 = null;
        Object field9 = null;
        while (true) {
            // nextTag returns -1 once the message's bytes are used up. Each known tag overwrites
            // its slot, so a tag seen twice keeps only its last value.
            int tag = reader.nextTag();
            if (tag == -1) break;
            switch (tag) {
                case 1:
                    field1 = STRING.decode(reader);
                    break;
                case 2:
                    field2 = STRING.decode(reader);
                    break;
                case 3:
                    field3 = InstallPrompt.ADAPTER.decode(reader);
                    break;
                case 4:
                    field4 = SiteExt.ADAPTER.decode(reader);
                    break;
                case 5:
                    field5 = BOOL.decode(reader);
                    break;
                case 6:
                    field6 = VideoExt.ADAPTER.decode(reader);
                    break;
                case 7:
                    field7 = DOUBLE.decode(reader);
                    break;
                case 8:
                    field8 = DOUBLE.decode(reader);
                    break;
                case 9:
                    field9 = DOUBLE.decode(reader);
                    break;
                default:
                    // Unrecognized tags are buffered by the reader rather than dropped, so extra
                    // fields survive a decode followed by a re-encode.
                    reader.readUnknownField(tag);
                    break;
            }
        }
        // Must receive the token from beginMessage. It closes the message and returns the buffered
        // unknown fields, which the result stores and encode writes back.
        ByteString message = reader.endMessageAndGetUnknownFields(token);

        String viewUrl = (String) field1;
        // view_url and click_url are required. If either tag never appeared, decode throws the
        // exception built by missingRequiredFields, which names the absent field.
        if (viewUrl == null) {
            throw Internal.missingRequiredFields(field1, "view_url");
        }
        String clickUrl = (String) field2;
        if (clickUrl == null) {
            throw Internal.missingRequiredFields(field2, "click_url");
        }

        return new PrivonorExt(viewUrl, clickUrl, (InstallPrompt) field3, (SiteExt) field4, (Boolean) field5, (VideoExt) field6,
                (Double) field7, (Double) field8, (Double) field9, message);
    }

    @Override
    public final void encode(ProtoWriter writer, Object protoMessage) throws IOException {
        PrivonorExt value = (PrivonorExt) protoMessage;
        // encodeWithTag writes nothing for a null value, so unset optional fields add no bytes.
        // Fields go out in ascending tag order, with the unknown bytes last.
        STRING.encodeWithTag(writer, 1, value.viewUrl);
        STRING.encodeWithTag(writer, 2, value.clickUrl);
        InstallPrompt.ADAPTER.encodeWithTag(writer, 3, value.device);
        SiteExt.ADAPTER.encodeWithTag(writer, 4, value.site);
        BOOL.encodeWithTag(writer, 5, value.sdfe);
        VideoExt.ADAPTER.encodeWithTag(writer, 6, value.video);
        DOUBLE.encodeWithTag(writer, 7, value.rpvForManualInstall);
        DOUBLE.encodeWithTag(writer, 8, value.rpvForAlreadyInstalled);
        DOUBLE.encodeWithTag(writer, 9, value.predictedUpliftPerView);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object protoMessage) throws IOException {
        PrivonorExt value = (PrivonorExt) protoMessage;
        // ReverseProtoWriter fills its buffer from the end backwards. Writing unknown fields first
        // and tags from 9 down to 1 therefore yields the same byte order as the forward encoder.
        writer.writeBytes(value.unknownFields());
        DOUBLE.encodeWithTag(writer, 9, value.predictedUpliftPerView);
        DOUBLE.encodeWithTag(writer, 8, value.rpvForAlreadyInstalled);
        DOUBLE.encodeWithTag(writer, 7, value.rpvForManualInstall);
        VideoExt.ADAPTER.encodeWithTag(writer, 6, value.video);
        BOOL.encodeWithTag(writer, 5, value.sdfe);
        SiteExt.ADAPTER.encodeWithTag(writer, 4, value.site);
        InstallPrompt.ADAPTER.encodeWithTag(writer, 3, value.device);
        STRING.encodeWithTag(writer, 2, value.clickUrl);
        STRING.encodeWithTag(writer, 1, value.viewUrl);
    }

    @Override
    public final int encodedSize(Object protoMessage) {
        PrivonorExt value = (PrivonorExt) protoMessage;
        // Must equal the number of bytes the encoders produce. Null fields add zero, and unknown
        // bytes count at their raw size.
        return value.unknownFields().size() + STRING.encodedSizeWithTag(1, value.viewUrl) + STRING.encodedSizeWithTag(2, value.clickUrl)
                + InstallPrompt.ADAPTER.encodedSizeWithTag(3, value.device) + SiteExt.ADAPTER.encodedSizeWithTag(4, value.site)
                + BOOL.encodedSizeWithTag(5, value.sdfe) + VideoExt.ADAPTER.encodedSizeWithTag(6, value.video) + DOUBLE.encodedSizeWithTag(
                7,
                value.rpvForManualInstall) + DOUBLE.encodedSizeWithTag(8, value.rpvForAlreadyInstalled) + DOUBLE.encodedSizeWithTag(9, value.predictedUpliftPerView);
    }

    @Override
    public final Object redact(Object protoMessage) {
        // Each nested message is redacted through its own adapter only when present. Strings, the
        // boolean and the doubles are copied unchanged.
        PrivonorExt value = (PrivonorExt) protoMessage;
        InstallPrompt deviceExt1 = null;
        SiteExt siteExt1 = null;
        VideoExt videoExt1 = null;
        InstallPrompt deviceExt2 = value.device;
        if (deviceExt2 != null)
            deviceExt1 = (InstallPrompt) InstallPrompt.ADAPTER.redact(deviceExt2);

        SiteExt siteExt2 = value.site;
        if (siteExt2 != null)
            siteExt1 = (SiteExt) SiteExt.ADAPTER.redact(siteExt2);

        VideoExt videoExt2 = value.video;
        if (videoExt2 != null)
            videoExt1 = (VideoExt) VideoExt.ADAPTER.redact(videoExt2);

        // Unknown fields become an empty ByteString, so a redacted message re-encodes only the
        // nine known fields.
        ByteString message = ByteString.EMPTY;

        String viewUrl = value.viewUrl;
        String clickUrl = value.clickUrl;
        InstallPrompt device = deviceExt1;
        SiteExt site = siteExt1;
        Boolean sdfe = value.sdfe;
        VideoExt video = videoExt1;
        Double rpv_for_manual_install = value.rpvForManualInstall;
        Double rpv_for_already_installed = value.rpvForAlreadyInstalled;
        Double predicted_uplift_per_view = value.predictedUpliftPerView;

        return new PrivonorExt(viewUrl, clickUrl, device, site, sdfe, video, rpv_for_manual_install, rpv_for_already_installed,
                predicted_uplift_per_view, message);
    }
}

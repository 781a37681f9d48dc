/*
 * Converts UiOptionsVideo values to and from protobuf wire bytes with Wire. The tags map to close
 * button (2), progress bar (3), orientation enum (4), skip button (5), muted flag (6), end card
 * (7) and sound button (8), and every field is optional. Tag 1 and any unlisted tag are kept as
 * unknown bytes. Both encode methods and encodedSize must cover the same seven tags plus those
 * bytes.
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

/**
 * Wire adapter for the UiOptions.Video message, decoded into UiOptionsVideo. It uses field
 * numbers 2 to 8 and no field 1.
 */
public final class UiOptionsVideoAdapter extends ProtoAdapter {
    public UiOptionsVideoAdapter(FieldEncoding encoding, KClass type, Syntax syntax) {
        super(encoding, type, "type.googleapis.com/ssp.service.v1.UiOptions.Video", syntax, null,
                "ssp/service/v1/ui_options.proto");
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        long beginMessage = reader.beginMessage();
        Object soundButton = null;
        Object endCard = null;
        Object muted = null;
        Object skipButton = null;
        Object orientation = null;
        Object progressBar = null;
        Object closeButton = null;
        while (true) {
            int nextTag = reader.nextTag();
            // nextTag returns -1 once the message's bytes are used up.
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 2:
                    closeButton = VideoCloseButton.ADAPTER.decode(reader);
                    continue;
                case 3:
                    progressBar = VideoProgressBar.ADAPTER.decode(reader);
                    continue;
                case 4:
                    // A value outside VideoOrientation makes decode throw
                    // EnumConstantNotFoundException. In that case orientation keeps its previous
                    // value, or null if tag 4 was not seen before. The raw number is stored as a
                    // varint unknown field, so re-encoding writes it back under tag 4.
                    try {
                        orientation = VideoOrientation.ADAPTER.decode(reader);
                        continue;
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // Unknown enum values are kept as unknown fields
                        reader.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        continue;
                    }
                case 5:
                    skipButton = VideoSkipButton.ADAPTER.decode(reader);
                    continue;
                case 6:
                    muted = ProtoAdapter.BOOL.decode(reader);
                    continue;
                case 7:
                    endCard = VideoEndCard.ADAPTER.decode(reader);
                    continue;
                case 8:
                    soundButton = VideoSoundButton.ADAPTER.decode(reader);
                    continue;
                // Tag 1, which this message does not use, and any tag above 8 land here and are
                // preserved.
                default:
                    reader.readUnknownField(nextTag);
                    continue;
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(beginMessage);
        // No field is required, so an empty message gives a UiOptionsVideo with all seven fields
        // null.
        return new UiOptionsVideo((VideoCloseButton) closeButton, (VideoProgressBar) progressBar,
                (VideoOrientation) orientation, (VideoSkipButton) skipButton, (Boolean) muted,
                (VideoEndCard) endCard, (VideoSoundButton) soundButton, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        UiOptionsVideo message = (UiOptionsVideo) value;
        // Fields are written in ascending tag order, with encodeWithTag skipping null values, and
        // the retained unknown bytes follow.
        VideoCloseButton.ADAPTER.encodeWithTag(writer, 2, message.closeButton);
        VideoProgressBar.ADAPTER.encodeWithTag(writer, 3, message.progressBar);
        VideoOrientation.ADAPTER.encodeWithTag(writer, 4, message.orientation);
        VideoSkipButton.ADAPTER.encodeWithTag(writer, 5, message.skipButton);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, message.muted);
        VideoEndCard.ADAPTER.encodeWithTag(writer, 7, message.endCard);
        VideoSoundButton.ADAPTER.encodeWithTag(writer, 8, message.soundButton);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        UiOptionsVideo message = (UiOptionsVideo) value;
        // ReverseProtoWriter builds its output from the end. Writing the unknown bytes first and
        // tags from 8 down to 2 therefore produces the same byte order as the forward encode
        // above.
        writer.writeBytes(message.unknownFields());
        VideoSoundButton.ADAPTER.encodeWithTag(writer, 8, message.soundButton);
        VideoEndCard.ADAPTER.encodeWithTag(writer, 7, message.endCard);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, message.muted);
        VideoSkipButton.ADAPTER.encodeWithTag(writer, 5, message.skipButton);
        VideoOrientation.ADAPTER.encodeWithTag(writer, 4, message.orientation);
        VideoProgressBar.ADAPTER.encodeWithTag(writer, 3, message.progressBar);
        VideoCloseButton.ADAPTER.encodeWithTag(writer, 2, message.closeButton);
    }

    @Override
    public final int encodedSize(Object value) {
        UiOptionsVideo message = (UiOptionsVideo) value;
        // Wire relies on this total matching the encoded bytes, for example as the length prefix
        // when this message is nested in another. A field added to encode must therefore be added
        // here too.
        int size = message.unknownFields().size();
        int withCloseButton = VideoCloseButton.ADAPTER.encodedSizeWithTag(2, message.closeButton) + size;
        int withProgressBar = VideoProgressBar.ADAPTER.encodedSizeWithTag(3, message.progressBar) + withCloseButton;
        int withOrientation = VideoOrientation.ADAPTER.encodedSizeWithTag(4, message.orientation) + withProgressBar;
        int withSkipButton = VideoSkipButton.ADAPTER.encodedSizeWithTag(5, message.skipButton) + withOrientation;
        // Example: muted true with tag 6 costs one key byte plus one varint byte, 2 in all, while
        // a null muted adds 0.
        int withMuted = ProtoAdapter.BOOL.encodedSizeWithTag(6, message.muted) + withSkipButton;
        int withEndCard = VideoEndCard.ADAPTER.encodedSizeWithTag(7, message.endCard) + withMuted;
        return VideoSoundButton.ADAPTER.encodedSizeWithTag(8, message.soundButton) + withEndCard;
    }

    @Override
    public final Object redact(Object value) {
        UiOptionsVideo message = (UiOptionsVideo) value;
        VideoCloseButton closeButton = message.closeButton;
        // Each nested message is redacted by its own adapter, and null stays null.
        VideoCloseButton redactedCloseButton = closeButton != null ? VideoCloseButton.ADAPTER.redact(closeButton) : null;
        VideoProgressBar progressBar = message.progressBar;
        VideoProgressBar redactedProgressBar = progressBar != null ? VideoProgressBar.ADAPTER.redact(progressBar) : null;
        VideoSkipButton skipButton = message.skipButton;
        VideoSkipButton redactedSkipButton = skipButton != null ? VideoSkipButton.ADAPTER.redact(skipButton) : null;
        VideoEndCard endCard = message.endCard;
        VideoEndCard redactedEndCard = endCard != null ? VideoEndCard.ADAPTER.redact(endCard) : null;
        VideoSoundButton soundButton = message.soundButton;
        VideoSoundButton redactedSoundButton = soundButton != null ? VideoSoundButton.ADAPTER.redact(soundButton) : null;
        ByteString unknownFields = ByteString.EMPTY;
        // The enum and the Boolean have nothing to redact and are copied as they are; only the
        // unknown bytes are dropped.
        VideoOrientation orientation = message.orientation;
        Boolean muted = message.muted;
        return new UiOptionsVideo(redactedCloseButton, redactedProgressBar, orientation, redactedSkipButton, muted,
                redactedEndCard, redactedSoundButton, unknownFields);
    }
}

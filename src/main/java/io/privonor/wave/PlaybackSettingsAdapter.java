/*
 * Wire protobuf adapter for the PlaybackSettings message nested in RequestAdResponse, which has
 * four optional uint32 fields numbered 19 to 22. decode fills whichever of them appear and keeps
 * other tags as unknown bytes. Both encode methods and encodedSize handle the same four fields and
 * those bytes, and redact only drops the unknown bytes.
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

public final class PlaybackSettingsAdapter extends ProtoAdapter {
  public PlaybackSettingsAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
    super(
        fieldEncoding,
        kClass,
        "type.googleapis.com/ssp.service.v1.RequestAdResponse.PlaybackSettings",
        syntax,
        null,
        "ssp/service/v1/service.proto");
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    long token = protoReader.beginMessage();
    Integer first = null;
    Integer second = null;
    Integer third = null;
    Integer fourth = null;
    while (true) {
      int tag = protoReader.nextTag();
      // -1 marks the end of this message.
      if (tag == -1) {
        break;
      }
      if (tag == 19) {
        // uint32 values above Integer.MAX_VALUE arrive as negative ints, so 4294967295 decodes to
        // -1.
        first = (Integer) ProtoAdapter.UINT32.decode(protoReader);
      } else if (tag == 20) {
        // When a field appears twice in the input, the later value wins, since each branch
        // overwrites its variable.
        second = (Integer) ProtoAdapter.UINT32.decode(protoReader);
      } else if (tag == 21) {
        third = (Integer) ProtoAdapter.UINT32.decode(protoReader);
      } else if (tag != 22) {
        protoReader.readUnknownField(tag);
      } else {
        fourth = (Integer) ProtoAdapter.UINT32.decode(protoReader);
      }
    }
    ByteString unknownFields = protoReader.endMessageAndGetUnknownFields(token);
    return new PlaybackSettings(first, second, third, fourth, unknownFields);
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    PlaybackSettings playbackSettings = (PlaybackSettings) obj;
    ProtoAdapter<Integer> uint32Adapter = ProtoAdapter.UINT32;
    uint32Adapter.encodeWithTag(protoWriter, 19, playbackSettings.first);
    uint32Adapter.encodeWithTag(protoWriter, 20, playbackSettings.second);
    uint32Adapter.encodeWithTag(protoWriter, 21, playbackSettings.third);
    uint32Adapter.encodeWithTag(protoWriter, 22, playbackSettings.fourth);
    protoWriter.writeBytes(playbackSettings.unknownFields());
  }

  @Override
  public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
    PlaybackSettings playbackSettings = (PlaybackSettings) obj;
    // Reverse writing starts from the end, so unknown bytes and then fields 22 down to 19 come out
    // as 19, 20, 21, 22 followed by the unknown bytes, the same as the forward encoder.
    reverseProtoWriter.writeBytes(playbackSettings.unknownFields());
    ProtoAdapter<Integer> uint32Adapter = ProtoAdapter.UINT32;
    uint32Adapter.encodeWithTag(reverseProtoWriter, 22, playbackSettings.fourth);
    uint32Adapter.encodeWithTag(reverseProtoWriter, 21, playbackSettings.third);
    uint32Adapter.encodeWithTag(reverseProtoWriter, 20, playbackSettings.second);
    uint32Adapter.encodeWithTag(reverseProtoWriter, 19, playbackSettings.first);
  }

  @Override
  public final int encodedSize(Object obj) {
    PlaybackSettings playbackSettings = (PlaybackSettings) obj;
    int size = playbackSettings.unknownFields().size();
    ProtoAdapter<Integer> uint32Adapter = ProtoAdapter.UINT32;
    // A null field adds nothing to the size, just as encode skips it.
    size = uint32Adapter.encodedSizeWithTag(19, playbackSettings.first) + size;
    size = uint32Adapter.encodedSizeWithTag(20, playbackSettings.second) + size;
    size = uint32Adapter.encodedSizeWithTag(21, playbackSettings.third) + size;
    return uint32Adapter.encodedSizeWithTag(22, playbackSettings.fourth) + size;
  }

  @Override
  public final Object redact(Object obj) {
    PlaybackSettings playbackSettings = (PlaybackSettings) obj;
    return new PlaybackSettings(
        playbackSettings.first,
        playbackSettings.second,
        playbackSettings.third,
        playbackSettings.fourth,
        ByteString.EMPTY);
  }
}

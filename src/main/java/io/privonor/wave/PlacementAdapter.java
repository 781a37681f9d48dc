/*
 * Wire protobuf adapter that turns Placement messages into bytes and back under the
 * shared.placement.v1.Placement type URL. Decoding reads tags 1–4 (id, type, name, config), keeps
 * unrecognised tags as unknown fields, and requires id and type. Both encoders write the same four
 * fields plus the stored unknown bytes. encodedSize sums their tagged sizes, and redact drops
 * unknown fields and redacts the nested config.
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

public final class PlacementAdapter extends ProtoAdapter {
  public PlacementAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
    super(
        fieldEncoding,
        kClass,
        "type.googleapis.com/shared.placement.v1.Placement",
        syntax,
        null,
        "shared/placement/v1/placement.proto");
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    // The token must go back to endMessageAndGetUnknownFields to close this message and collect
    // the skipped fields.
    long token = protoReader.beginMessage();
    String id = null;
    PlacementFormat type = null;
    String name = null;
    PlacementConfig placementConfig = null;
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
        case 1:
          id = (String) ProtoAdapter.STRING.decode(protoReader);
          break;
        case 2:
          try {
            type = (PlacementFormat) PlacementFormat.ADAPTER.decode(protoReader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            protoReader.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        case 3:
          name = (String) ProtoAdapter.STRING.decode(protoReader);
          break;
        case 4:
          placementConfig =
              (PlacementConfig) PlacementConfig.ADAPTER.decode(protoReader);
          break;
        default:
          // Unknown tags are recorded, so re-encoding keeps fields this adapter does not parse.
          protoReader.readUnknownField(tag);
          break;
      }
    }
    ByteString unknownFields = protoReader.endMessageAndGetUnknownFields(token);
    // Only id and type are required; a missing name or config stays null.
    if (id == null) {
      throw Internal.missingRequiredFields(id, "id");
    }
    if (type == null) {
      throw Internal.missingRequiredFields(type, "type");
    }
    return new Placement(id, type, name, placementConfig, unknownFields);
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    Placement placement = (Placement) obj;
    ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
    stringAdapter.encodeWithTag(protoWriter, 1, placement.id);
    PlacementFormat.ADAPTER.encodeWithTag(protoWriter, 2, placement.type);
    stringAdapter.encodeWithTag(protoWriter, 3, placement.name);
    PlacementConfig.ADAPTER.encodeWithTag(protoWriter, 4, placement.config);
    protoWriter.writeBytes(placement.unknownFields());
  }

  @Override
  public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
    Placement placement = (Placement) obj;
    // The reverse writer fills its buffer from back to front, so these steps run opposite to
    // encode(ProtoWriter) to give the same byte layout, with tag 1 first and the unknown bytes
    // last.
    reverseProtoWriter.writeBytes(placement.unknownFields());
    PlacementConfig.ADAPTER.encodeWithTag(reverseProtoWriter, 4, placement.config);
    ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
    stringAdapter.encodeWithTag(reverseProtoWriter, 3, placement.name);
    PlacementFormat.ADAPTER.encodeWithTag(reverseProtoWriter, 2, placement.type);
    stringAdapter.encodeWithTag(reverseProtoWriter, 1, placement.id);
  }

  @Override
  public final int encodedSize(Object obj) {
    Placement placement = (Placement) obj;
    // Starts from the length of the unknown bytes; encodedSizeWithTag adds nothing for a null
    // field.
    int size = placement.unknownFields().size();
    ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
    size = stringAdapter.encodedSizeWithTag(1, placement.id) + size;
    size =
        PlacementFormat.ADAPTER.encodedSizeWithTag(
            2, placement.type) + size;
    size = stringAdapter.encodedSizeWithTag(3, placement.name) + size;
    return PlacementConfig.ADAPTER.encodedSizeWithTag(
            4, placement.config)
        + size;
  }

  @Override
  public final Object redact(Object obj) {
    Placement placement = (Placement) obj;
    PlacementConfig placementConfig = placement.config;
    // Only the nested config has its own redaction; id, type and name are copied as they are.
    PlacementConfig redactedConfig =
        placementConfig != null
            ? PlacementConfig.ADAPTER.redact(placementConfig)
            : null;
    return new Placement(
        placement.id,
        placement.type,
        placement.name,
        redactedConfig,
        ByteString.EMPTY);
  }
}

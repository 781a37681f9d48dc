/*
 * Converts AdEnvelope to and from protobuf bytes. encodedSize must cover exactly what encode
 * writes, so both must list the same seven tags with the same adapters. decode accepts fields in
 * any order and keeps tags it does not know as unknown fields. For request and placement, decode
 * throws if either is missing once the whole message has been read. redact clears unknown fields
 * and redacts the nested messages that support it.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter of [AdEnvelope]; fields by tag: request 1 and placement 2 (required), payload 3,
 * errorInfo 4, source 5, signature 6, token 7.
 */
class AdEnvelopeAdapter(fieldEncoding: FieldEncoding, type: KClass<AdEnvelope>, syntax: Syntax) :
  ProtoAdapter<AdEnvelope>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * A null optional field adds nothing here, because encodedSizeWithTag returns 0 for null.
   */
  override fun encodedSize(value: AdEnvelope): Int =
    value.unknownFields.size +
    Timestamp.ADAPTER.encodedSizeWithTag(1, value.request) +
    CommonInfo.ADAPTER.encodedSizeWithTag(2, value.placement) +
    ProtoAdapter.BYTES.encodedSizeWithTag(3, value.payload) +
    EventEnvelope.ADAPTER.encodedSizeWithTag(4, value.errorInfo) +
    EventMetadata.ADAPTER.encodedSizeWithTag(5, value.source) +
    ProtoAdapter.BYTES.encodedSizeWithTag(6, value.signature) +
    ProtoAdapter.BYTES.encodedSizeWithTag(7, value.token)

  /**
   * Fields are written in tag order. A null field writes no bytes.
   */
  override fun encode(writer: ProtoWriter, value: AdEnvelope) {
    Timestamp.ADAPTER.encodeWithTag(writer, 1, value.request)
    CommonInfo.ADAPTER.encodeWithTag(writer, 2, value.placement)
    ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.payload)
    EventEnvelope.ADAPTER.encodeWithTag(writer, 4, value.errorInfo)
    EventMetadata.ADAPTER.encodeWithTag(writer, 5, value.source)
    ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.signature)
    ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.token)
    // Unknown bytes come last, so data from a newer schema survives a round trip.
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): AdEnvelope {
    var request: Timestamp? = null
    var placement: CommonInfo? = null
    var payload: ByteString? = null
    var errorInfo: EventEnvelope? = null
    var source: EventMetadata? = null
    var signature: ByteString? = null
    var token: ByteString? = null
    // forEachTag runs the block once per tag read. It returns every byte that readUnknownField or
    // addUnknownField set aside. If a tag appears twice, the later value overwrites the earlier
    // one.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> request = Timestamp.ADAPTER.decode(reader)
        2 -> placement = CommonInfo.ADAPTER.decode(reader)
        3 -> payload = ProtoAdapter.BYTES.decode(reader)
        4 -> errorInfo = EventEnvelope.ADAPTER.decode(reader)
        // An unrecognised enum value inside source does not fail the whole envelope. Its raw
        // number is kept as an unknown varint under tag 5, and source stays null.
        5 -> try {
          source = EventMetadata.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        6 -> signature = ProtoAdapter.BYTES.decode(reader)
        7 -> token = ProtoAdapter.BYTES.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // For example, bytes that hold tag 1 but not tag 2 decode fully and then throw an exception
    // naming placement.
    return AdEnvelope(
      request ?: throw missingRequiredFields(request, "request"),
      placement ?: throw missingRequiredFields(placement, "placement"),
      payload, errorInfo, source, signature, token, unknownFields
    )
  }

  /**
   * Payload, source, signature and token pass through unchanged. errorInfo is redacted only when
   * it is present.
   */
  override fun redact(value: AdEnvelope): AdEnvelope = AdEnvelope(
    Timestamp.ADAPTER.redact(value.request),
    CommonInfo.ADAPTER.redact(value.placement),
    value.payload,
    value.errorInfo?.let { EventEnvelope.ADAPTER.redact(it) },
    value.source, value.signature, value.token,
    ByteString.EMPTY
  )
}

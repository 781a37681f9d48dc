/*
 * Converts DspUrlsMessage to and from protobuf bytes: six fields in tag order 1 to 6, followed by
 * the unknown bytes. Nested messages go through their own adapters for sizing, writing, reading
 * and redaction. encodedSize must list the same fields as encode, since an enclosing message
 * writes that length first.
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
 * Wire adapter of [DspUrlsMessage]; fields by tag: eventType 1, dspUrls 2 (repeated), adSize 3,
 * creative 4 (eventType, adSize and creative required), placementId 5, ad 6.
 */
class DspUrlsAdapter(fieldEncoding: FieldEncoding, type: KClass<DspUrlsMessage>, syntax: Syntax) :
  ProtoAdapter<DspUrlsMessage>(fieldEncoding, type, null, syntax, null, null) {
  override fun encodedSize(value: DspUrlsMessage): Int =
    value.unknownFields.size +
    TrackingEventType.ADAPTER.encodedSizeWithTag(1, value.eventType) +
    ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.dspUrls) +
    Timestamp.ADAPTER.encodedSizeWithTag(3, value.adSize) +
    CommonInfo.ADAPTER.encodedSizeWithTag(4, value.creative) +
    ProtoAdapter.STRING.encodedSizeWithTag(5, value.placementId) +
    RequestEnvelope.ADAPTER.encodedSizeWithTag(6, value.ad)

  override fun encode(writer: ProtoWriter, value: DspUrlsMessage) {
    TrackingEventType.ADAPTER.encodeWithTag(writer, 1, value.eventType)
    // Each string is written as its own tag 2 field, so an empty list writes nothing and three
    // URLs write three keyed entries.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.dspUrls)
    Timestamp.ADAPTER.encodeWithTag(writer, 3, value.adSize)
    CommonInfo.ADAPTER.encodeWithTag(writer, 4, value.creative)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.placementId)
    RequestEnvelope.ADAPTER.encodeWithTag(writer, 6, value.ad)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): DspUrlsMessage {
    var eventType: TrackingEventType? = null
    val dspUrls = mutableListOf<String>()
    var adSize: Timestamp? = null
    var creative: CommonInfo? = null
    var placementId: String? = null
    var ad: RequestEnvelope? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // An event type number this enum lacks is kept as an unknown varint field rather than
        // failing here. If no known value arrives, eventType stays null and the required check
        // below then fails.
        1 -> try {
          eventType = TrackingEventType.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        // Repeated tags are appended in arrival order, whereas for the single-valued fields a
        // later occurrence replaces an earlier one.
        2 -> dspUrls.add(ProtoAdapter.STRING.decode(reader))
        3 -> adSize = Timestamp.ADAPTER.decode(reader)
        4 -> creative = CommonInfo.ADAPTER.decode(reader)
        5 -> placementId = ProtoAdapter.STRING.decode(reader)
        6 -> ad = RequestEnvelope.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return DspUrlsMessage(
      eventType ?: throw missingRequiredFields(eventType, "event_type"),
      dspUrls,
      adSize ?: throw missingRequiredFields(adSize, "ad_size"),
      creative ?: throw missingRequiredFields(creative, "creative"),
      placementId, ad, unknownFields
    )
  }

  /**
   * Recurses into the nested messages so that their own redaction applies; ad is redacted only
   * when present. The list and the scalar fields are copied as they are.
   */
  override fun redact(value: DspUrlsMessage): DspUrlsMessage = DspUrlsMessage(
    value.eventType, value.dspUrls,
    Timestamp.ADAPTER.redact(value.adSize),
    CommonInfo.ADAPTER.redact(value.creative),
    value.placementId,
    value.ad?.let { RequestEnvelope.ADAPTER.redact(it) },
    ByteString.EMPTY
  )
}

/*
 * Converts AdResponseMessage to and from protobuf bytes, with tags as the class comment lists.
 * decode demands three fields, requestId, placementId and code, and throws when one is absent. The
 * other fields may stay null. The payload is a protobuf Any, sized, encoded, decoded and redacted
 * through AnyMessage's own adapter.
 */
package io.privonor.wave

import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter of [AdResponseMessage]; fields by tag: requestId 1 (required), placementId 2 (required), sessionId 3, networkName 4, errorText 5, code 6 (required), payload 7.
 */
class AdResponseAdapter(fieldEncoding: FieldEncoding, type: KClass<AdResponseMessage>, syntax: Syntax) :
  ProtoAdapter<AdResponseMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * Null optional fields add nothing. The payload's share includes its key and length prefix as
   * well as its body.
   */
  override fun encodedSize(value: AdResponseMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.STRING.encodedSizeWithTag(1, value.requestId) +
    ProtoAdapter.STRING.encodedSizeWithTag(2, value.placementId) +
    ProtoAdapter.STRING.encodedSizeWithTag(3, value.sessionId) +
    ProtoAdapter.STRING.encodedSizeWithTag(4, value.networkName) +
    ProtoAdapter.STRING.encodedSizeWithTag(5, value.errorText) +
    ProtoAdapter.INT32.encodedSizeWithTag(6, value.code) +
    AnyMessage.ADAPTER.encodedSizeWithTag(7, value.payload)

  override fun encode(writer: ProtoWriter, value: AdResponseMessage) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestId)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placementId)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sessionId)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.networkName)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.errorText)
    // code is written as an INT32 varint, so 0 to 127 takes one byte and any negative code takes
    // ten, because negatives are sign-extended to 64 bits.
    ProtoAdapter.INT32.encodeWithTag(writer, 6, value.code)
    AnyMessage.ADAPTER.encodeWithTag(writer, 7, value.payload)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): AdResponseMessage {
    var requestId: String? = null
    var placementId: String? = null
    var sessionId: String? = null
    var networkName: String? = null
    var errorText: String? = null
    var code: Int? = null
    var payload: AnyMessage? = null
    // Tags other than 1 to 7 are kept as unknown bytes. A repeated tag keeps its last value.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> requestId = ProtoAdapter.STRING.decode(reader)
        2 -> placementId = ProtoAdapter.STRING.decode(reader)
        3 -> sessionId = ProtoAdapter.STRING.decode(reader)
        4 -> networkName = ProtoAdapter.STRING.decode(reader)
        5 -> errorText = ProtoAdapter.STRING.decode(reader)
        6 -> code = ProtoAdapter.INT32.decode(reader)
        7 -> payload = AnyMessage.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // The required fields are checked only after the whole message is read, and in argument order.
    // An empty body therefore reports requestId as the missing field, not code.
    return AdResponseMessage(
      requestId ?: throw missingRequiredFields(requestId, "requestId"),
      placementId ?: throw missingRequiredFields(placementId, "placementId"),
      sessionId,
      networkName,
      errorText,
      code ?: throw missingRequiredFields(code, "code"),
      payload,
      unknownFields
    )
  }

  /**
   * Keeps the scalar fields as they are, redacts the payload through AnyMessage's adapter when
   * present, and drops the unknown bytes.
   */
  override fun redact(value: AdResponseMessage): AdResponseMessage = AdResponseMessage(
    value.requestId,
    value.placementId,
    value.sessionId,
    value.networkName,
    value.errorText,
    value.code,
    value.payload?.let(AnyMessage.ADAPTER::redact),
    ByteString.EMPTY
  )
}

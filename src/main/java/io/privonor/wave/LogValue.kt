/*
 * Holds one typed value of an Extra map and turns it into protobuf bytes and back through the
 * companion ADAPTER. Each of the five fields is nullable and is written only when set. Decode
 * fills whichever tags it meets and keeps any other tags as unknown bytes, which are written back
 * after the known fields. equals and hashCode cover every field plus the unknown bytes. Redact
 * clears the unknown bytes and redacts only the packed message.
 */
package io.privonor.wave

import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message shared.extra.v1.Value: one value of an Extra map, as a packed message, a string, a
 * long, an int or a float.
 */
class LogValue(
  @JvmField val payload: AnyMessage? = null,
  @JvmField val stringValue: String? = null,
  @JvmField val longValue: Long? = null,
  @JvmField val intValue: Int? = null,
  @JvmField val floatValue: Float? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LogValue, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists for this message; calling this always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is LogValue &&
      unknownFields == other.unknownFields &&
      payload == other.payload &&
      stringValue == other.stringValue &&
      longValue == other.longValue &&
      intValue == other.intValue &&
      floatValue == other.floatValue

  /**
   * The hash is computed once and cached in the base class's hashCode field, where 0 means not yet
   * computed, so a message whose hash works out to 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the field's hash; an absent field
      // adds 0.
      result = result * 37 + (payload?.hashCode() ?: 0)
      result = result * 37 + (stringValue?.hashCode() ?: 0)
      result = result * 37 + (longValue?.hashCode() ?: 0)
      result = result * 37 + (intValue?.hashCode() ?: 0)
      result = result * 37 + (floatValue?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LogValue> = object : ProtoAdapter<LogValue>(
      FieldEncoding.LENGTH_DELIMITED, LogValue::class, "type.googleapis.com/shared.extra.v1.Value",
      Syntax.PROTO_3, null, "shared/extra/v1/extra.proto"
    ) {
      // Must match what encode writes: encodedSizeWithTag gives 0 for a null value, so a LogValue
      // with no fields and no unknown bytes sizes to 0.
      override fun encodedSize(value: LogValue): Int = value.unknownFields.size +
          AnyMessage.ADAPTER.encodedSizeWithTag(1, value.payload) +
          STRING.encodedSizeWithTag(2, value.stringValue) +
          INT64.encodedSizeWithTag(3, value.longValue) +
          INT32.encodedSizeWithTag(4, value.intValue) +
          FLOAT.encodedSizeWithTag(5, value.floatValue)

      override fun encode(writer: ProtoWriter, value: LogValue) {
        // Tags go out in ascending order, and encodeWithTag writes nothing for a null field.
        AnyMessage.ADAPTER.encodeWithTag(writer, 1, value.payload)
        STRING.encodeWithTag(writer, 2, value.stringValue)
        INT64.encodeWithTag(writer, 3, value.longValue)
        INT32.encodeWithTag(writer, 4, value.intValue)
        FLOAT.encodeWithTag(writer, 5, value.floatValue)
        // Unknown fields go last, as raw bytes that already carry their own tags.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LogValue {
        var payload: AnyMessage? = null
        var stringValue: String? = null
        var longValue: Long? = null
        var intValue: Int? = null
        var floatValue: Float? = null
        // forEachTag loops over every tag of this message and returns the bytes of the tags handed
        // to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last one on the wire wins;
            // nothing here stops several of the five fields from being set at once.
            1 -> payload = AnyMessage.ADAPTER.decode(reader)
            2 -> stringValue = STRING.decode(reader)
            3 -> longValue = INT64.decode(reader)
            4 -> intValue = INT32.decode(reader)
            5 -> floatValue = FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LogValue(payload, stringValue, longValue, intValue, floatValue, unknownFields)
      }

      // The string and the numbers are copied unchanged and the unknown bytes are dropped; only
      // the packed message goes through AnyMessage's redaction.
      override fun redact(value: LogValue): LogValue = LogValue(
        value.payload?.let { AnyMessage.ADAPTER.redact(it) }, value.stringValue, value.longValue,
        value.intValue, value.floatValue, ByteString.EMPTY
      )
    }
  }
}

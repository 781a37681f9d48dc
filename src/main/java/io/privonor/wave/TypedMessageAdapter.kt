/*
 * Converts TypedMessage to and from protobuf bytes: a required name string in tag 1 and a required
 * CommonInfo payload in tag 2. The payload is nested through CommonInfo.ADAPTER for size, write,
 * read and redaction. Unknown tags are carried along and are removed only by redact.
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
 * Wire adapter of [TypedMessage]; fields by tag: name 1 and payload 2, both required.
 */
internal class TypedMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<TypedMessage>, syntax: Syntax) :
  ProtoAdapter<TypedMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * The payload size comes from CommonInfo.ADAPTER and includes its length prefix, so it must
   * agree with what that adapter writes.
   */
  override fun encodedSize(value: TypedMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) +
    CommonInfo.ADAPTER.encodedSizeWithTag(2, value.payload)

  override fun encode(writer: ProtoWriter, value: TypedMessage) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    CommonInfo.ADAPTER.encodeWithTag(writer, 2, value.payload)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): TypedMessage {
    var name: String? = null
    var payload: CommonInfo? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> name = ProtoAdapter.STRING.decode(reader)
        // Reading the nested message consumes its whole length-delimited span. If tag 2 repeats,
        // the later message replaces the earlier one rather than merging with it.
        2 -> payload = CommonInfo.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // A payload missing either tag fails here instead of giving an incomplete message.
    return TypedMessage(
      name ?: throw missingRequiredFields(name, "name"),
      payload ?: throw missingRequiredFields(payload, "payload"),
      unknownFields
    )
  }

  /**
   * The payload is redacted through its own adapter, so its redaction rules apply one level down.
   */
  override fun redact(value: TypedMessage): TypedMessage =
    TypedMessage(value.name, CommonInfo.ADAPTER.redact(value.payload), ByteString.EMPTY)
}

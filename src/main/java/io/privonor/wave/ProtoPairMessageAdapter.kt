/*
 * Converts ProtoPairMessage, two optional enums at tags 1 and 2, to and from protobuf bytes. Each
 * value is written as its integer through the enum's own adapter, with the unknown bytes appended
 * after and kept on decode.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter of [ProtoPairMessage]; fields by tag: payloadA 1, payloadB 2.
 */
class ProtoPairMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<ProtoPairMessage>, syntax: Syntax) :
  ProtoAdapter<ProtoPairMessage>(fieldEncoding, type, null, syntax, null, null) {
  override fun encodedSize(value: ProtoPairMessage): Int =
    value.unknownFields.size +
    ProtoPayloadA.ADAPTER.encodedSizeWithTag(1, value.payloadA) +
    ProtoPayloadB.ADAPTER.encodedSizeWithTag(2, value.payloadB)

  override fun encode(writer: ProtoWriter, value: ProtoPairMessage) {
    ProtoPayloadA.ADAPTER.encodeWithTag(writer, 1, value.payloadA)
    ProtoPayloadB.ADAPTER.encodeWithTag(writer, 2, value.payloadB)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * A field missing from the input stays null, and if a tag repeats, the last value wins.
   */
  override fun decode(reader: ProtoReader): ProtoPairMessage {
    var payloadA: ProtoPayloadA? = null
    var payloadB: ProtoPayloadB? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> payloadA = ProtoPayloadA.ADAPTER.decode(reader)
        2 -> payloadB = ProtoPayloadB.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ProtoPairMessage(
      payloadA,
      payloadB,
      unknownFields
    )
  }

  /**
   * Enums carry nothing to redact, so the copy differs from the input only in dropping the unknown
   * bytes.
   */
  override fun redact(value: ProtoPairMessage): ProtoPairMessage = ProtoPairMessage(
    value.payloadA,
    value.payloadB,
    ByteString.EMPTY
  )
}

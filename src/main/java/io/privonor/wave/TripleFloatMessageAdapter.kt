package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter of [Vector3] (pulse.signal.v1.Vector3); fields by tag: valueA 1,
 * valueB 2, valueC 3, all optional.
 */
class TripleFloatMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<Vector3>, syntax: Syntax) :
  ProtoAdapter<Vector3>(fieldEncoding, type, "type.googleapis.com/pulse.signal.v1.Vector3", syntax, null,
    "pulse/signal/v1/signal.proto") {
  override fun encodedSize(value: Vector3): Int =
    value.unknownFields.size +
    ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.valueA) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.valueB) +
    ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.valueC)

  override fun encode(writer: ProtoWriter, value: Vector3) {
    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.valueA)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.valueB)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.valueC)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): Vector3 {
    var valueA: Float? = null
    var valueB: Float? = null
    var valueC: Float? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> valueA = ProtoAdapter.FLOAT.decode(reader)
        2 -> valueB = ProtoAdapter.FLOAT.decode(reader)
        3 -> valueC = ProtoAdapter.FLOAT.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Vector3(valueA, valueB, valueC, unknownFields)
  }

  override fun redact(value: Vector3): Vector3 =
    Vector3(value.valueA, value.valueB, value.valueC, ByteString.EMPTY)
}

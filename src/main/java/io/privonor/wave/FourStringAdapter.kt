/*
 * Wire ProtoAdapter that writes and reads FourStringMessage as four optional string fields with
 * tags 1 to 4. encode writes the fields in tag order and appends the unknown bytes last, and
 * encodedSize must total exactly those bytes. decode accepts tags in any order, leaves absent
 * fields null and keeps unrecognised tags as unknownFields.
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
 * Wire adapter of [FourStringMessage]; fields by tag: adUnitId 1, mediationId 2, networkId 3, adm 4.
 */
class FourStringAdapter(fieldEncoding: FieldEncoding, type: KClass<FourStringMessage>, syntax: Syntax) :
  ProtoAdapter<FourStringMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * STRING.encodedSizeWithTag gives 0 for a null value, so absent fields add nothing, just as
   * encodeWithTag writes nothing for them.
   */
  override fun encodedSize(value: FourStringMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.STRING.encodedSizeWithTag(1, value.adUnitId) +
    ProtoAdapter.STRING.encodedSizeWithTag(2, value.mediationId) +
    ProtoAdapter.STRING.encodedSizeWithTag(3, value.networkId) +
    ProtoAdapter.STRING.encodedSizeWithTag(4, value.adm)

  override fun encode(writer: ProtoWriter, value: FourStringMessage) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.adUnitId)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mediationId)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.networkId)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.adm)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): FourStringMessage {
    var adUnitId: String? = null
    var mediationId: String? = null
    var networkId: String? = null
    var adm: String? = null
    // forEachTag returns the bytes of every tag passed to readUnknownField; a repeated known tag
    // keeps its last value.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> adUnitId = ProtoAdapter.STRING.decode(reader)
        2 -> mediationId = ProtoAdapter.STRING.decode(reader)
        3 -> networkId = ProtoAdapter.STRING.decode(reader)
        4 -> adm = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return FourStringMessage(
      adUnitId,
      mediationId,
      networkId,
      adm,
      unknownFields
    )
  }

  /**
   * Keeps all four strings and drops only the unknown bytes.
   */
  override fun redact(value: FourStringMessage): FourStringMessage = FourStringMessage(
    value.adUnitId,
    value.mediationId,
    value.networkId,
    value.adm,
    ByteString.EMPTY
  )
}

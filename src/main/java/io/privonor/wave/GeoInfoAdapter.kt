/*
 * Wire ProtoAdapter for GeoInfo, with country at tag 1 and region at tag 2, both optional strings.
 * Other tags are kept as unknown bytes, which encode appends after the known fields.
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
 * Wire adapter of [GeoInfo]; fields by tag: country 1, region 2.
 */
class GeoInfoAdapter(fieldEncoding: FieldEncoding, type: KClass<GeoInfo>, syntax: Syntax) :
  ProtoAdapter<GeoInfo>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * Null fields contribute 0 bytes, matching encode, which skips them.
   */
  override fun encodedSize(value: GeoInfo): Int =
    value.unknownFields.size +
    ProtoAdapter.STRING.encodedSizeWithTag(1, value.country) +
    ProtoAdapter.STRING.encodedSizeWithTag(2, value.region)

  override fun encode(writer: ProtoWriter, value: GeoInfo) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.region)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): GeoInfo {
    var country: String? = null
    var region: String? = null
    // Tags may come in any order; a repeated tag keeps its last value, and unrecognised ones are
    // collected into unknownFields.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> country = ProtoAdapter.STRING.decode(reader)
        2 -> region = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return GeoInfo(
      country,
      region,
      unknownFields
    )
  }

  /**
   * Keeps both strings and drops only the unknown bytes.
   */
  override fun redact(value: GeoInfo): GeoInfo = GeoInfo(
    value.country,
    value.region,
    ByteString.EMPTY
  )
}

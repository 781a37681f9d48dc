package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter of [ErrorMessage]; fields by tag: title 1, subtitle 2, kind 3, count 4, label 5, url 6, text 7.
 */
class ErrorMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<ErrorMessage>, syntax: Syntax) :
  ProtoAdapter<ErrorMessage>(fieldEncoding, type, null, syntax, null, null) {
  override fun encodedSize(value: ErrorMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) +
    ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle) +
    PlacementFormat.ADAPTER.encodedSizeWithTag(3, value.kind) +
    ProtoAdapter.INT32.encodedSizeWithTag(4, value.count) +
    ProtoAdapter.STRING.encodedSizeWithTag(5, value.label) +
    ProtoAdapter.STRING.encodedSizeWithTag(6, value.url) +
    ProtoAdapter.STRING.encodedSizeWithTag(7, value.text)

  override fun encode(writer: ProtoWriter, value: ErrorMessage) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
    PlacementFormat.ADAPTER.encodeWithTag(writer, 3, value.kind)
    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.count)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.label)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.url)
    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.text)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): ErrorMessage {
    var title: String? = null
    var subtitle: String? = null
    var kind: PlacementFormat? = null
    var count: Int? = null
    var label: String? = null
    var url: String? = null
    var text: String? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> title = ProtoAdapter.STRING.decode(reader)
        2 -> subtitle = ProtoAdapter.STRING.decode(reader)
        3 -> kind = PlacementFormat.ADAPTER.decode(reader)
        4 -> count = ProtoAdapter.INT32.decode(reader)
        5 -> label = ProtoAdapter.STRING.decode(reader)
        6 -> url = ProtoAdapter.STRING.decode(reader)
        7 -> text = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ErrorMessage(
      title,
      subtitle,
      kind,
      count,
      label,
      url,
      text,
      unknownFields
    )
  }

  override fun redact(value: ErrorMessage): ErrorMessage = ErrorMessage(
    value.title,
    value.subtitle,
    value.kind,
    value.count,
    value.label,
    value.url,
    value.text,
    ByteString.EMPTY
  )
}

/*
 * Reads and writes ConfigMessage2 as an optional string title at tag 1, a required CommonInfo at
 * tag 2, and optional bools enabled and visible at tags 3 and 4, followed by unknown fields. The
 * nested CommonInfo is sized, written, read and redacted only through CommonInfo.ADAPTER, so
 * whatever that adapter preserves passes through here unchanged.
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
 * Wire adapter of [ConfigMessage2]; fields by tag: title 1, style 2 (required), enabled 3,
 * visible 4.
 */
class ConfigMessage2Adapter(fieldEncoding: FieldEncoding, type: KClass<ConfigMessage2>, syntax: Syntax) :
  ProtoAdapter<ConfigMessage2>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * style is non-null in the message, so its size always comes from CommonInfo.ADAPTER, while a
   * null title, enabled or visible adds nothing.
   */
  override fun encodedSize(value: ConfigMessage2): Int =
    value.unknownFields.size +
    ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) +
    CommonInfo.ADAPTER.encodedSizeWithTag(2, value.style) +
    ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enabled) +
    ProtoAdapter.BOOL.encodedSizeWithTag(4, value.visible)

  override fun encode(writer: ProtoWriter, value: ConfigMessage2) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
    CommonInfo.ADAPTER.encodeWithTag(writer, 2, value.style)
    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enabled)
    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.visible)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): ConfigMessage2 {
    var title: String? = null
    var style: CommonInfo? = null
    var enabled: Boolean? = null
    var visible: Boolean? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> title = ProtoAdapter.STRING.decode(reader)
        // A second tag 2 replaces the first CommonInfo rather than merging with it.
        2 -> style = CommonInfo.ADAPTER.decode(reader)
        3 -> enabled = ProtoAdapter.BOOL.decode(reader)
        4 -> visible = ProtoAdapter.BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // A message without tag 2 fails here, while a missing title, enabled or visible is passed on
    // as null.
    return ConfigMessage2(title, style ?: throw missingRequiredFields(style, "style"), enabled, visible, unknownFields)
  }

  /**
   * Redaction also runs the nested CommonInfo through its adapter's redact, besides clearing this
   * message's unknown fields.
   */
  override fun redact(value: ConfigMessage2): ConfigMessage2 =
    ConfigMessage2(value.title, CommonInfo.ADAPTER.redact(value.style), value.enabled, value.visible, ByteString.EMPTY)
}

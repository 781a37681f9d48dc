package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message third_party.iab.openrtb.v2.PrivonorExt.InstallPrompt: template url (required) and text.
 */
class InstallPrompt(
  @JvmField val templateUrl: String,
  @JvmField val text: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InstallPrompt, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is InstallPrompt &&
      unknownFields == other.unknownFields &&
      templateUrl == other.templateUrl &&
      text == other.text

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + templateUrl.hashCode()
      result = result * 37 + (text?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InstallPrompt> = InstallPromptAdapter(FieldEncoding.LENGTH_DELIMITED, InstallPrompt::class, Syntax.PROTO_2) as ProtoAdapter<InstallPrompt>
  }
}

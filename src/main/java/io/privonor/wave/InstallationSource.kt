/*
 * Immutable protobuf message holding an installer name, store, referrer and numeric code, all of
 * them optional. equals and hashCode cover all four plus the unknown bytes, and the companion
 * ADAPTER performs encoding and decoding.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message shared.app.v1.InstallationSource.
 */
class InstallationSource(
  @JvmField val name: String? = null,
  @JvmField val store: String? = null,
  @JvmField val referrer: String? = null,
  @JvmField val code: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InstallationSource, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is InstallationSource &&
      unknownFields == other.unknownFields &&
      name == other.name &&
      store == other.store &&
      referrer == other.referrer &&
      code == other.code

  /**
   * Folds unknownFields, then name, store, referrer and code in that order with factor 37,
   * counting null as 0. The result is stored in the base class and reused while it is nonzero.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (store?.hashCode() ?: 0)
      result = result * 37 + (referrer?.hashCode() ?: 0)
      result = result * 37 + (code?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    /**
     * The cast only narrows the declared type; one adapter is created when the companion
     * initializes and is shared by every instance.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<InstallationSource> = InstallationSourceAdapter(FieldEncoding.LENGTH_DELIMITED, InstallationSource::class, Syntax.PROTO_2) as ProtoAdapter<InstallationSource>
  }
}

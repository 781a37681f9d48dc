/*
 * Holds the six optional settings of the MMP attribution config and converts them through
 * MmpConfigAdapter, declared as PROTO_3. Every field is nullable, so a setting missing from the
 * config stays null here. Choosing a default for a missing setting is left to whoever reads the
 * message. equals and hashCode cover all six fields plus the unknown bytes, and the hash is cached
 * after the first call.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message config.service.v1.MmpConfig, the "att_config" section: how the MMP attribution
 * data is collected (SettingsHolder derives its settings from it). Tags: timeoutMs 1, maxAttempts
 * 2, intervalMs 3, enabled 4, requestOnInit 5, waitForConsent 6.
 */
class MmpConfig(
  @JvmField val timeoutMs: Long? = null,
  @JvmField val maxAttempts: Int? = null,
  @JvmField val intervalMs: Long? = null,
  @JvmField val enabled: Boolean? = null,
  @JvmField val requestOnInit: Boolean? = null,
  @JvmField val waitForConsent: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MmpConfig, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Fields compare with ==, so a null setting and a set one differ even when the set value is 0 or
   * false.
   */
  override fun equals(other: Any?): Boolean = other === this ||
      other is MmpConfig &&
      unknownFields == other.unknownFields &&
      timeoutMs == other.timeoutMs &&
      maxAttempts == other.maxAttempts &&
      intervalMs == other.intervalMs &&
      enabled == other.enabled &&
      requestOnInit == other.requestOnInit &&
      waitForConsent == other.waitForConsent

  /**
   * An absent field adds 0. The result is stored in the base class's hashCode field, so later
   * calls return it directly.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (timeoutMs?.hashCode() ?: 0)
      result = result * 37 + (maxAttempts?.hashCode() ?: 0)
      result = result * 37 + (intervalMs?.hashCode() ?: 0)
      result = result * 37 + (enabled?.hashCode() ?: 0)
      result = result * 37 + (requestOnInit?.hashCode() ?: 0)
      result = result * 37 + (waitForConsent?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  companion object {
    /**
     * Encoding, decoding and size for this message all live in MmpConfigAdapter.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MmpConfig> = MmpConfigAdapter(FieldEncoding.LENGTH_DELIMITED, MmpConfig::class, Syntax.PROTO_3) as ProtoAdapter<MmpConfig>
  }
}

/*
 * Holds an immutable proto2 message with ten optional fields plus retained unknown-field bytes. It
 * is encoded and decoded by WaveProtoMessageAdapter, exposed as ADAPTER. Equality and hashing
 * cover every field, including the unknown bytes. toString prints the base64 of the encoded form
 * rather than named fields.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax

import okio.ByteString

/**
 * Wire-generated proto2 message with ten optional fields.
 */
internal class WaveProtoMessage(
  @JvmField
  val title: String?,
  @JvmField
  val priority: Int?,
  @JvmField
  val score: Double?,
  @JvmField
  val timestampMillis: Long?,
  @JvmField
  val source: String?,
  @JvmField
  val isVisible: Boolean?,
  @JvmField
  val isClickable: Boolean?,
  @JvmField
  val isMuted: Boolean?,
  @JvmField
  val isAutoPlay: Boolean?,
  @JvmField
  val isSkippable: Boolean?,
  unknownFields: ByteString,
) : Message<WaveProtoMessage, Nothing>(ADAPTER, unknownFields) {
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WaveProtoMessage) return false
    // Messages with identical known fields but different retained unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (priority != other.priority) return false
    if (score != other.score) return false
    if (timestampMillis != other.timestampMillis) return false
    if (source != other.source) return false
    if (isVisible != other.isVisible) return false
    if (isClickable != other.isClickable) return false
    if (isMuted != other.isMuted) return false
    if (isAutoPlay != other.isAutoPlay) return false
    if (isSkippable != other.isSkippable) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose true hash is 0 is recomputed on each call, with the same result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null adding 0. For
      // example, unknown hash h and a null title give h*37.
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (priority?.hashCode() ?: 0)
      result = result * 37 + (score?.hashCode() ?: 0)
      result = result * 37 + (timestampMillis?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (isVisible?.hashCode() ?: 0)
      result = result * 37 + (isClickable?.hashCode() ?: 0)
      result = result * 37 + (isMuted?.hashCode() ?: 0)
      result = result * 37 + (isAutoPlay?.hashCode() ?: 0)
      result = result * 37 + (isSkippable?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Builders aren't generated here, so any call always throws AssertionError.
   */
  public override fun newBuilder(): Nothing =
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The output is the encoded wire bytes in base64, so field values are not readable in logs.
   */
  public override fun toString(): String = adapter.encodeByteString(this).base64()

  public companion object {
    // LENGTH_DELIMITED is the encoding used when this message is embedded in another message.
    @JvmField
    public val ADAPTER: ProtoAdapter<WaveProtoMessage> = WaveProtoMessageAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      WaveProtoMessage::class,
      Syntax.PROTO_2,
    )
  }
}

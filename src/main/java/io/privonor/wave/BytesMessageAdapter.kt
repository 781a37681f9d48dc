/*
 * Converts BytesMessage to and from the wire as four byte-string fields written in tag order, then
 * unknown fields. Decoding fails unless payload, signature and nonce are all present, while id may
 * be missing and then stays null.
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
 * Wire adapter of [BytesMessage]; fields by tag: id 1, payload 2 (required), signature 3 (required), nonce 4 (required).
 */
class BytesMessageAdapter(fieldEncoding: FieldEncoding, type: KClass<BytesMessage>, syntax: Syntax) :
  ProtoAdapter<BytesMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * Each present field costs its tag, a length prefix and its bytes; a null id contributes zero.
   */
  override fun encodedSize(value: BytesMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.BYTES.encodedSizeWithTag(1, value.id) +
    ProtoAdapter.BYTES.encodedSizeWithTag(2, value.payload) +
    ProtoAdapter.BYTES.encodedSizeWithTag(3, value.signature) +
    ProtoAdapter.BYTES.encodedSizeWithTag(4, value.nonce)

  override fun encode(writer: ProtoWriter, value: BytesMessage) {
    ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.id)
    ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.payload)
    ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.signature)
    ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.nonce)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): BytesMessage {
    var id: ByteString? = null
    var payload: ByteString? = null
    var signature: ByteString? = null
    var nonce: ByteString? = null
    // All four start null, so after the loop a null means that tag never appeared.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> id = ProtoAdapter.BYTES.decode(reader)
        2 -> payload = ProtoAdapter.BYTES.decode(reader)
        3 -> signature = ProtoAdapter.BYTES.decode(reader)
        4 -> nonce = ProtoAdapter.BYTES.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // The checks run in argument order, so the first absent field is the one reported; for
    // example, input holding only tags 1 and 2 fails on signature, and nonce is not checked.
    return BytesMessage(
      id,
      payload ?: throw missingRequiredFields(payload, "payload"),
      signature ?: throw missingRequiredFields(signature, "signature"),
      nonce ?: throw missingRequiredFields(nonce, "nonce"),
      unknownFields
    )
  }

  /**
   * All four byte fields are copied as they are, and only the unknown fields are dropped.
   */
  override fun redact(value: BytesMessage): BytesMessage = BytesMessage(
    value.id,
    value.payload,
    value.signature,
    value.nonce,
    ByteString.EMPTY
  )
}

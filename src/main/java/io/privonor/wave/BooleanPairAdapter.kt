/*
 * Serialises BooleanPairMessage as two optional bools, firstFlag at tag 1 and secondFlag at tag 2,
 * followed by unknown fields. encodedSize has to add up exactly what encode writes, because Wire
 * relies on it to size the message when it is nested.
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
 * Wire adapter of [BooleanPairMessage]; fields by tag: firstFlag 1, secondFlag 2.
 */
class BooleanPairAdapter(fieldEncoding: FieldEncoding, type: KClass<BooleanPairMessage>, syntax: Syntax) :
  ProtoAdapter<BooleanPairMessage>(fieldEncoding, type, null, syntax, null, null) {
  override fun encodedSize(value: BooleanPairMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.BOOL.encodedSizeWithTag(1, value.firstFlag) +
    ProtoAdapter.BOOL.encodedSizeWithTag(2, value.secondFlag)

  override fun encode(writer: ProtoWriter, value: BooleanPairMessage) {
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.firstFlag)
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.secondFlag)
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): BooleanPairMessage {
    // Both flags start null, so a flag missing from the input stays null rather than becoming
    // false.
    var firstFlag: Boolean? = null
    var secondFlag: Boolean? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> firstFlag = ProtoAdapter.BOOL.decode(reader)
        // Tags may arrive in any order, and each branch only assigns, so order has no effect and a
        // repeated tag keeps its later value.
        2 -> secondFlag = ProtoAdapter.BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return BooleanPairMessage(
      firstFlag,
      secondFlag,
      unknownFields
    )
  }

  /**
   * Both flags are copied unchanged, and only the unknown fields are cleared.
   */
  override fun redact(value: BooleanPairMessage): BooleanPairMessage = BooleanPairMessage(
    value.firstFlag,
    value.secondFlag,
    ByteString.EMPTY
  )
}

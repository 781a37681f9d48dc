/*
 * Serializes and parses ZenRulesMessage in the protobuf wire format through Wire's ProtoAdapter.
 * encodedSize and encode walk the same eight tagged fields in the same order, then the retained
 * unknown-field bytes. decode gathers fields by tag into locals and builds the message once the
 * input is exhausted. redact rebuilds the message without its unknown fields. A field added to the
 * message needs matching changes in encodedSize, encode and decode.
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
 * Wire adapter of [ZenRulesMessage]; fields by tag in declaration order: durationMillis 1,
 * priority 2, enabledFlagA 3, enabledFlagB 4, enabledFlagC 5, notification_zen_rules 6 (repeated),
 * nameValue 7, label 8.
 */
internal class ZenRulesProtoAdapter(fieldEncoding: FieldEncoding, type: KClass<ZenRulesMessage>, syntax: Syntax) :
  ProtoAdapter<ZenRulesMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * Must equal the byte count encode writes, because Wire writes this size as the length prefix
   * when the message is nested in another.
   */
  override fun encodedSize(value: ZenRulesMessage): Int =
    value.unknownFields.size +
    ProtoAdapter.INT64.encodedSizeWithTag(1, value.durationMillis) +
    ProtoAdapter.INT32.encodedSizeWithTag(2, value.priority) +
    ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enabledFlagA) +
    ProtoAdapter.BOOL.encodedSizeWithTag(4, value.enabledFlagB) +
    ProtoAdapter.BOOL.encodedSizeWithTag(5, value.enabledFlagC) +
    ZenRule.ADAPTER.asRepeated().encodedSizeWithTag(6, value.zenRules) +
    ProtoAdapter.STRING.encodedSizeWithTag(7, value.nameValue) +
    ProtoAdapter.STRING.encodedSizeWithTag(8, value.label)

  override fun encode(writer: ProtoWriter, value: ZenRulesMessage) {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.durationMillis)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.priority)
    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enabledFlagA)
    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.enabledFlagB)
    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.enabledFlagC)
    // Each rule is written as its own tag-6 record, so an empty list writes nothing.
    ZenRule.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.zenRules)
    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.nameValue)
    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.label)
    // Tags this adapter doesn't know were kept by decode and are written back after the known
    // fields, so they survive a round trip.
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): ZenRulesMessage {
    // A field whose tag never appears stays null in the built message.
    var durationMillis: Long? = null
    var priority: Int? = null
    var enabledFlagA: Boolean? = null
    var enabledFlagB: Boolean? = null
    var enabledFlagC: Boolean? = null
    // Rules are appended in the order their records arrive.
    val zenRules = mutableListOf<ZenRule>()
    var nameValue: String? = null
    var label: String? = null
    // forEachTag returns the bytes that readUnknownField buffered for tags outside 1 to 8.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // A repeated scalar tag overwrites the earlier value, so the last one read wins.
        1 -> durationMillis = ProtoAdapter.INT64.decode(reader)
        2 -> priority = ProtoAdapter.INT32.decode(reader)
        3 -> enabledFlagA = ProtoAdapter.BOOL.decode(reader)
        4 -> enabledFlagB = ProtoAdapter.BOOL.decode(reader)
        5 -> enabledFlagC = ProtoAdapter.BOOL.decode(reader)
        6 -> zenRules.add(ZenRule.ADAPTER.decode(reader))
        7 -> nameValue = ProtoAdapter.STRING.decode(reader)
        8 -> label = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZenRulesMessage(durationMillis, priority, enabledFlagA, enabledFlagB, enabledFlagC, zenRules, nameValue, label, unknownFields)
  }

  /**
   * Every field, name and label included, is kept; only the unknown-field bytes are cleared.
   */
  override fun redact(value: ZenRulesMessage): ZenRulesMessage = ZenRulesMessage(
    value.durationMillis, value.priority, value.enabledFlagA, value.enabledFlagB, value.enabledFlagC,
    value.zenRules, value.nameValue, value.label, ByteString.EMPTY
  )
}

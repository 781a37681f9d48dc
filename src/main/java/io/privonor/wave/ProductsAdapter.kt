/*
 * Converts ProductsMessage values to and from protobuf bytes. encodedSize predicts the length,
 * encode writes the known fields in ascending tag order followed by the kept unknown bytes, and
 * decode reads tags in any order back into a new message. The product list and the three enums go
 * through their own adapters. redact returns a copy that keeps every known field but drops unknown
 * bytes. encodedSize and encode must cover the same fields with the same adapters, because an
 * enclosing message writes the predicted size as this one's length prefix.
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
 * Wire adapter of [ProductsMessage]; fields by tag: category 1, format 2, id 3, count 4, startedAt 5, endedAt 6, updatedAt 7, name 8, description 9, imageUrl 10, iconUrl 11, url 12, clickUrl 13, trackingUrl 14, timestamp 15, priority 16, payload 17, token 18, userId 19, status 20, enabled 21, visible 22, label 23, required 24, errorMessage 25, products 26 (repeated).
 */
class ProductsAdapter(fieldEncoding: FieldEncoding, type: KClass<ProductsMessage>, syntax: Syntax) :
  ProtoAdapter<ProductsMessage>(fieldEncoding, type, null, syntax, null, null) {
  /**
   * Sums the tagged size of each field, with a null field or an empty products list costing
   * nothing. For example, count = 5 at tag 4 takes one key byte and one value byte, 2 in all.
   * enabled = true at tag 21 takes 3, because keys of tags 16 and up need two varint bytes.
   */
  override fun encodedSize(value: ProductsMessage): Int =
    value.unknownFields.size +
    ProductsCategory.ADAPTER.encodedSizeWithTag(1, value.category) +
    ProductsFormat.ADAPTER.encodedSizeWithTag(2, value.format) +
    ProtoAdapter.STRING.encodedSizeWithTag(3, value.id) +
    ProtoAdapter.INT32.encodedSizeWithTag(4, value.count) +
    ProtoAdapter.INT64.encodedSizeWithTag(5, value.startedAt) +
    ProtoAdapter.INT64.encodedSizeWithTag(6, value.endedAt) +
    ProtoAdapter.INT64.encodedSizeWithTag(7, value.updatedAt) +
    ProtoAdapter.STRING.encodedSizeWithTag(8, value.name) +
    ProtoAdapter.STRING.encodedSizeWithTag(9, value.description) +
    ProtoAdapter.STRING.encodedSizeWithTag(10, value.imageUrl) +
    ProtoAdapter.STRING.encodedSizeWithTag(11, value.iconUrl) +
    ProtoAdapter.STRING.encodedSizeWithTag(12, value.url) +
    ProtoAdapter.STRING.encodedSizeWithTag(13, value.clickUrl) +
    ProtoAdapter.STRING.encodedSizeWithTag(14, value.trackingUrl) +
    ProtoAdapter.INT64.encodedSizeWithTag(15, value.timestamp) +
    ProtoAdapter.INT32.encodedSizeWithTag(16, value.priority) +
    ProtoAdapter.BYTES.encodedSizeWithTag(17, value.payload) +
    ProtoAdapter.STRING.encodedSizeWithTag(18, value.token) +
    ProtoAdapter.STRING.encodedSizeWithTag(19, value.userId) +
    ProductsStatus.ADAPTER.encodedSizeWithTag(20, value.status) +
    ProtoAdapter.BOOL.encodedSizeWithTag(21, value.enabled) +
    ProtoAdapter.BOOL.encodedSizeWithTag(22, value.visible) +
    ProtoAdapter.STRING.encodedSizeWithTag(23, value.label) +
    ProtoAdapter.BOOL.encodedSizeWithTag(24, value.required) +
    ProtoAdapter.STRING.encodedSizeWithTag(25, value.errorMessage) +
    ProductItem.ADAPTER.asRepeated().encodedSizeWithTag(26, value.products)

  /**
   * Writes nothing for a null field. The unknown bytes are copied unchanged after all known
   * fields.
   */
  override fun encode(writer: ProtoWriter, value: ProductsMessage) {
    // Enum fields are written as their wire integers through each enum's own adapter.
    ProductsCategory.ADAPTER.encodeWithTag(writer, 1, value.category)
    ProductsFormat.ADAPTER.encodeWithTag(writer, 2, value.format)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id)
    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.count)
    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.startedAt)
    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.endedAt)
    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.updatedAt)
    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.description)
    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.imageUrl)
    ProtoAdapter.STRING.encodeWithTag(writer, 11, value.iconUrl)
    ProtoAdapter.STRING.encodeWithTag(writer, 12, value.url)
    ProtoAdapter.STRING.encodeWithTag(writer, 13, value.clickUrl)
    ProtoAdapter.STRING.encodeWithTag(writer, 14, value.trackingUrl)
    ProtoAdapter.INT64.encodeWithTag(writer, 15, value.timestamp)
    ProtoAdapter.INT32.encodeWithTag(writer, 16, value.priority)
    // Raw bytes are written as a length prefix plus their content. A 4-byte payload at tag 17
    // takes 2 key bytes, 1 length byte and 4 data bytes, 7 in all.
    ProtoAdapter.BYTES.encodeWithTag(writer, 17, value.payload)
    ProtoAdapter.STRING.encodeWithTag(writer, 18, value.token)
    ProtoAdapter.STRING.encodeWithTag(writer, 19, value.userId)
    ProductsStatus.ADAPTER.encodeWithTag(writer, 20, value.status)
    ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.enabled)
    ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.visible)
    ProtoAdapter.STRING.encodeWithTag(writer, 23, value.label)
    ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.required)
    ProtoAdapter.STRING.encodeWithTag(writer, 25, value.errorMessage)
    // Writes one tag-26 entry per product, in list order.
    ProductItem.ADAPTER.asRepeated().encodeWithTag(writer, 26, value.products)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Starts every field as null and fills it when its tag is met, so a field absent from the bytes
   * stays null. A scalar tag seen twice keeps the last value: count 3 and then count 5 gives 5.
   */
  override fun decode(reader: ProtoReader): ProductsMessage {
    var category: ProductsCategory? = null
    var format: ProductsFormat? = null
    var id: String? = null
    var count: Int? = null
    var startedAt: Long? = null
    var endedAt: Long? = null
    var updatedAt: Long? = null
    var name: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var iconUrl: String? = null
    var url: String? = null
    var clickUrl: String? = null
    var trackingUrl: String? = null
    var timestamp: Long? = null
    var priority: Int? = null
    var payload: ByteString? = null
    var token: String? = null
    var userId: String? = null
    var status: ProductsStatus? = null
    var enabled: Boolean? = null
    var visible: Boolean? = null
    var label: String? = null
    var required: Boolean? = null
    var errorMessage: String? = null
    // Products accumulate instead. Two tag-26 entries give a list of two in wire order, and none
    // gives an empty list.
    val products = mutableListOf<ProductItem>()
    // forEachTag runs the block once per field. It returns, as a ByteString, the fields that the
    // else branch passes to readUnknownField, so unrecognised tags survive a decode and re-encode.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> category = ProductsCategory.ADAPTER.decode(reader)
        2 -> format = ProductsFormat.ADAPTER.decode(reader)
        3 -> id = ProtoAdapter.STRING.decode(reader)
        4 -> count = ProtoAdapter.INT32.decode(reader)
        5 -> startedAt = ProtoAdapter.INT64.decode(reader)
        6 -> endedAt = ProtoAdapter.INT64.decode(reader)
        7 -> updatedAt = ProtoAdapter.INT64.decode(reader)
        8 -> name = ProtoAdapter.STRING.decode(reader)
        9 -> description = ProtoAdapter.STRING.decode(reader)
        10 -> imageUrl = ProtoAdapter.STRING.decode(reader)
        11 -> iconUrl = ProtoAdapter.STRING.decode(reader)
        12 -> url = ProtoAdapter.STRING.decode(reader)
        13 -> clickUrl = ProtoAdapter.STRING.decode(reader)
        14 -> trackingUrl = ProtoAdapter.STRING.decode(reader)
        15 -> timestamp = ProtoAdapter.INT64.decode(reader)
        16 -> priority = ProtoAdapter.INT32.decode(reader)
        17 -> payload = ProtoAdapter.BYTES.decode(reader)
        18 -> token = ProtoAdapter.STRING.decode(reader)
        19 -> userId = ProtoAdapter.STRING.decode(reader)
        20 -> status = ProductsStatus.ADAPTER.decode(reader)
        21 -> enabled = ProtoAdapter.BOOL.decode(reader)
        22 -> visible = ProtoAdapter.BOOL.decode(reader)
        23 -> label = ProtoAdapter.STRING.decode(reader)
        24 -> required = ProtoAdapter.BOOL.decode(reader)
        25 -> errorMessage = ProtoAdapter.STRING.decode(reader)
        // Each product is a nested message, decoded from its own length-delimited slice by
        // ProductItem's adapter.
        26 -> products.add(ProductItem.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    // Arguments are passed by position, so swapping two of the same type, such as name and
    // description, would still compile but mix the fields up.
    return ProductsMessage(
      category,
      format,
      id,
      count,
      startedAt,
      endedAt,
      updatedAt,
      name,
      description,
      imageUrl,
      iconUrl,
      url,
      clickUrl,
      trackingUrl,
      timestamp,
      priority,
      payload,
      token,
      userId,
      status,
      enabled,
      visible,
      label,
      required,
      errorMessage,
      products,
      unknownFields
    )
  }

  /**
   * Keeps every known field as it is, redacts each product with ProductItem's adapter and drops
   * the unknown bytes, so the copy re-encodes only known tags.
   */
  override fun redact(value: ProductsMessage): ProductsMessage = ProductsMessage(
    value.category,
    value.format,
    value.id,
    value.count,
    value.startedAt,
    value.endedAt,
    value.updatedAt,
    value.name,
    value.description,
    value.imageUrl,
    value.iconUrl,
    value.url,
    value.clickUrl,
    value.trackingUrl,
    value.timestamp,
    value.priority,
    value.payload,
    value.token,
    value.userId,
    value.status,
    value.enabled,
    value.visible,
    value.label,
    value.required,
    value.errorMessage,
    value.products.map(ProductItem.ADAPTER::redact),
    ByteString.EMPTY
  )
}

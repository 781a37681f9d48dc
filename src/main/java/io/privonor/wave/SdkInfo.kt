/*
 * Carries one optional string, hash, at tag 1, plus any unread tags, through an inline proto3
 * adapter. Decoding keeps the bytes of unrecognized tags, and encoding writes them back after
 * field 1.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The SDK build's identity as sent to the backend; only the hash is read so far.
 */
class SdkInfo(
    @JvmField
    val hash: String?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SdkInfo, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean =
        other === this || (other is SdkInfo && unknownFields == other.unknownFields && hash == other.hash)

    /**
     * Unlike the other messages here, the hash is not cached: it is recomputed on every call. A
     * null hash adds 0.
     */
    override fun hashCode(): Int = unknownFields.hashCode() * 37 + (hash?.hashCode() ?: 0)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SdkInfo> = object : ProtoAdapter<SdkInfo>(
            FieldEncoding.LENGTH_DELIMITED, SdkInfo::class, null, Syntax.PROTO_3
        ) {
            // A null hash adds 0 bytes, so an empty SdkInfo has the size of its unknown fields
            // alone.
            override fun encodedSize(value: SdkInfo): Int =
                STRING.encodedSizeWithTag(1, value.hash) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: SdkInfo) {
                STRING.encodeWithTag(writer, 1, value.hash)
                // Unknown fields go last, so tags this code does not read survive a decode and
                // encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SdkInfo {
                var hash: String? = null
                // forEachTag collects the bytes of every tag handed to readUnknownField and
                // returns them as the unknown fields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value wins.
                        1 -> hash = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SdkInfo(hash, unknownFields)
            }

            // Redaction keeps hash and drops only the unknown fields.
            override fun redact(value: SdkInfo): SdkInfo = SdkInfo(value.hash, ByteString.EMPTY)
        }
    }
}

/*
 * Holds an error message with seven optional fields plus preserved unknown fields.
 * ErrorMessageAdapter encodes it as proto2. Equality compares the unknown fields and every
 * declared field. The hash is cached in the base Message, and toString yields the encoded bytes as
 * base64 rather than a field listing.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class ErrorMessage(
    val title: String? = null,
    val subtitle: String? = null,
    val kind: PlacementFormat? = null,
    val count: Int? = null,
    val label: String? = null,
    val url: String? = null,
    val text: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ErrorMessage, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so instances can only be built through the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ErrorMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (kind != other.kind) return false
        if (count != other.count) return false
        if (label != other.label) return false
        if (url != other.url) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means the hash has not been cached yet, so a true hash of 0 is recomputed on every
        // call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Leading slot that always hashes as 0
            result = result * 37
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (subtitle?.hashCode() ?: 0)
            result = result * 37 + (kind?.hashCode() ?: 0)
            result = result * 37 + (count?.hashCode() ?: 0)
            result = result * 37 + (label?.hashCode() ?: 0)
            result = result * 37 + (url?.hashCode() ?: 0)
            result = result * 37 + (text?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Encodes the message again on each call, so logs show base64 rather than readable fields.
     */
    override fun toString(): String = ADAPTER.encodeByteString(this).base64()

    companion object {
        // JvmField exposes ADAPTER as a plain static field for Java callers.
        @JvmField
        val ADAPTER: ProtoAdapter<ErrorMessage> = ErrorMessageAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ErrorMessage::class,
            Syntax.PROTO_2,
        )
    }
}

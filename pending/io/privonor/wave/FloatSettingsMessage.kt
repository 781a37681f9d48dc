package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Holds 21 optional floats and 3 optional booleans. Only unknownFields has a default, so every
 * field must be passed, with null meaning absent.
 */
class FloatSettingsMessage(
    @JvmField val thresholdA: Float?,
    @JvmField val thresholdB: Float?,
    @JvmField val thresholdC: Float?,
    @JvmField val thresholdD: Float?,
    @JvmField val thresholdE: Float?,
    @JvmField val thresholdF: Float?,
    @JvmField val thresholdG: Float?,
    @JvmField val thresholdH: Float?,
    @JvmField val thresholdI: Float?,
    @JvmField val thresholdJ: Float?,
    @JvmField val thresholdK: Float?,
    @JvmField val thresholdL: Float?,
    @JvmField val thresholdM: Float?,
    @JvmField val thresholdN: Float?,
    @JvmField val thresholdO: Float?,
    @JvmField val thresholdP: Float?,
    @JvmField val thresholdQ: Float?,
    @JvmField val thresholdR: Float?,
    @JvmField val thresholdS: Float?,
    @JvmField val thresholdT: Float?,
    @JvmField val thresholdU: Float?,
    @JvmField val flagV: Boolean?,
    @JvmField val flagW: Boolean?,
    @JvmField val flagX: Boolean?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FloatSettingsMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * equals and hashCode must cover the same fields. If a field is hashed but not compared, equal
     * messages can get different hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FloatSettingsMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (thresholdA != other.thresholdA) return false
        if (thresholdB != other.thresholdB) return false
        if (thresholdC != other.thresholdC) return false
        if (thresholdD != other.thresholdD) return false
        if (thresholdE != other.thresholdE) return false
        if (thresholdF != other.thresholdF) return false
        if (thresholdG != other.thresholdG) return false
        if (thresholdH != other.thresholdH) return false
        if (thresholdI != other.thresholdI) return false
        if (thresholdJ != other.thresholdJ) return false
        if (thresholdK != other.thresholdK) return false
        if (thresholdL != other.thresholdL) return false
        if (thresholdM != other.thresholdM) return false
        if (thresholdN != other.thresholdN) return false
        if (thresholdO != other.thresholdO) return false
        if (thresholdP != other.thresholdP) return false
        if (thresholdQ != other.thresholdQ) return false
        if (thresholdR != other.thresholdR) return false
        if (thresholdS != other.thresholdS) return false
        if (thresholdT != other.thresholdT) return false
        if (thresholdU != other.thresholdU) return false
        if (flagV != other.flagV) return false
        if (flagW != other.flagW) return false
        if (flagX != other.flagX) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The hash is computed once and stored. All fields are vals, so the stored value stays
        // valid for the life of the instance.
        if (result == 0) {
            // Each step multiplies by 37 and adds the next field's hash, wrapping on Int overflow,
            // so field order changes the result. For example, if result is r and thresholdA is
            // null, the next value is r * 37.
            result = unknownFields.hashCode()
            result = result * 37 + (thresholdA?.hashCode() ?: 0)
            result = result * 37 + (thresholdB?.hashCode() ?: 0)
            result = result * 37 + (thresholdC?.hashCode() ?: 0)
            result = result * 37 + (thresholdD?.hashCode() ?: 0)
            result = result * 37 + (thresholdE?.hashCode() ?: 0)
            result = result * 37 + (thresholdF?.hashCode() ?: 0)
            result = result * 37 + (thresholdG?.hashCode() ?: 0)
            result = result * 37 + (thresholdH?.hashCode() ?: 0)
            result = result * 37 + (thresholdI?.hashCode() ?: 0)
            result = result * 37 + (thresholdJ?.hashCode() ?: 0)
            result = result * 37 + (thresholdK?.hashCode() ?: 0)
            result = result * 37 + (thresholdL?.hashCode() ?: 0)
            result = result * 37 + (thresholdM?.hashCode() ?: 0)
            result = result * 37 + (thresholdN?.hashCode() ?: 0)
            result = result * 37 + (thresholdO?.hashCode() ?: 0)
            result = result * 37 + (thresholdP?.hashCode() ?: 0)
            result = result * 37 + (thresholdQ?.hashCode() ?: 0)
            result = result * 37 + (thresholdR?.hashCode() ?: 0)
            result = result * 37 + (thresholdS?.hashCode() ?: 0)
            result = result * 37 + (thresholdT?.hashCode() ?: 0)
            result = result * 37 + (thresholdU?.hashCode() ?: 0)
            // A Boolean adds 1231 for true and 1237 for false, and null adds 0. This keeps the
            // three flag states distinct.
            result = result * 37 + (flagV?.hashCode() ?: 0)
            result = result * 37 + (flagW?.hashCode() ?: 0)
            result = result * 37 + (flagX?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Always throws AssertionError. Messages are built through the constructor or decoded by
     * ADAPTER.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Prints the encoded bytes as Base64, not readable field values.
     */
    override fun toString(): String = adapter().encodeByteString(this).base64()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FloatSettingsMessage> = FloatSettingsMessageAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            FloatSettingsMessage::class,
            Syntax.PROTO_2
        )
    }
}

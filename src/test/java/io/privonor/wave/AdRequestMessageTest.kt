package io.privonor.wave

import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class AdRequestMessageTest {
    private val unknown = ByteString.of(0xC0.toByte(), 0x3E, 1) // tag 1000 = 1

    private fun request() = RequestAdRequest(
        BidRequest(unknownFields = unknown), SdkInfo("hash"), SessionInfo(unknownFields = unknown), "request-id", "placement-id",
        RequestAdExt(requestAdInfo = RequestAdInfo(unknown)), MediaInfo(unknownFields = unknown), GeoInfo("DE", "BY"),
        VendorSettings("tcf", true, mapOf(1 to 2), sold = false), Timestamp(1_700_000_000_000L, 3600),
        Diagnostics(unknown)
    )

    @Test
    fun adRequestRoundTripsThroughItsAdapter() {
        val bytes = RequestAdRequest.ADAPTER.encode(request())
        assertEquals(RequestAdRequest.ADAPTER.encodedSize(request()), bytes.size)
        val decoded = RequestAdRequest.ADAPTER.decode(bytes)
        assertEquals(request(), decoded)
        assertEquals("placement-id", decoded.placementId)
    }

    @Test
    fun requestWithoutSessionIsRejected() {
        // only bid_request (tag 1, empty) and sdk (tag 2, empty)
        val bytes = byteArrayOf(0x0A, 0x00, 0x12, 0x00)
        val e = assertThrows(IllegalStateException::class.java) { RequestAdRequest.ADAPTER.decode(bytes) }
        assertEquals(true, e.message!!.contains("session"))
    }
}

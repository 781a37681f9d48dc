/*
 * Success callback for a BURL request that writes a debug log entry carrying the request's auction
 * id.
 */
package io.privonor.wave

internal class BurlSuccessLogger(
    private val request: BurlRequest,
) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        AppLogger.instance.logDebug(
            LogTag.BURL,
            LogTag.Network,
            "Successfully sent BURL",
            AuctionIdType.INSTANCE to request.info.details.auctionId,
        )
    }
}

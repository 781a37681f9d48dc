/*
 * Handles a failed BURL send by logging a warning with the auction id, then adding the request,
 * paired with the current consent info, to the stored set of pending billing requests.
 */
package io.privonor.wave

import io.privonor.wave.repo.BillingRepository.PendingRequestInfo

internal class BurlFailureHandler(
    private val request: BurlRequest,
    private val store: PendingRequestStore,
    private val privacy: PrivacyFlags,
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        AppLogger.logWarn(
            LogTag.BURL,
            LogTag.Network,
            "Failed to send BURL",
            error,
            AuctionIdType to request.info.details.auctionId,
        )
        val pending = setOf(PendingRequestInfo(request, privacy.state.snapshot.consentInfo?.value))
        // Existing pending requests are merged with the new one; because this is a set, an equal
        // entry already stored is not added twice.
        val requests = store.pendingRequests().toMutableSet()
        requests.addAll(pending)
        val storage = store.storage
        // Each pending request is stored as its serialized form
        val encoded = requests.map { info ->
            store.converter.forType(PendingRequestInfo::class.java).encode(info)
        }
        // The encoded set replaces whatever was stored under this key, so earlier entries remain
        // only because they were read and merged above.
        storage.putStringSet("io.privonor.wave.BILLING_REQUEST", encoded.toSet())
    }
}

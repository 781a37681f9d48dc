/*
 * Returns early if the billing client is not ready, leaving isSyncing untouched. Otherwise it
 * merges history and subscription items in history-sync mode, saves them, clears isSyncing and
 * stores the current time as the collection timestamp.
 */
package io.privonor.wave

import kotlin.Unit

class HistorySyncAction(
    private val owner: BillingClient,
    private val historyItems: List<EncodedPayload>,
    private val subscriptionItems: List<HistoryVerifier>
) : () -> Unit {
    override fun invoke() {
        if (!owner.isReady()) return

        val mergedItems = SubscriptionMerger.merge(
            historyItems, 
            subscriptionItems, 
            SyncMode.HISTORY_SYNC
        )

        BillingClient.saveItems(owner, mergedItems)

        owner.isSyncing = false

        owner.configSource.putLong(
            "tr_subs_history_collection_time",
            System.currentTimeMillis()
        )
    }
}

package io.privonor.wave

/**
 * Applies a [HistorySnapshot] to the TR collection state.
 *
 * Decides whether report and history collection are due, resolves the TR client (if any),
 * applies the current TR error handler and triggers a TR sync.
 */
class HistoryCollectionUpdater(
    private val reporter: TrReporter
) : (HistorySnapshot) -> Unit {
    override fun invoke(snapshot: HistorySnapshot) {
        with(snapshot) {
            // if requested, execute the history task
            if (resetRequested) {
                // The history task is queued before the due flags below are computed.
                reporter.taskManager.execute(HistoryTask(reporter))
            }

            // update report collection state
            reporter.reportEnabled = hasPending

            // determine if iap history collection is due
            reporter.iapHistoryDue = if (historyEnabled) {
                val lastCollectionTime = reporter.storage.getLong("tr_iap_history_collection_time", 0L)
                // A non-positive window or no stored time makes collection due at once. Example:
                // window 86400000 ms, last run 3600000 ms ago, not due.
                if (windowMillis <= 0 || lastCollectionTime <= 0) true
                else System.currentTimeMillis() - lastCollectionTime >= windowMillis
            } else false

            // determine if subscription history collection is due
            reporter.subsHistoryDue = if (historyEnabled) {
                // Same rule with its own stored time, so IAP and subscription history fall due
                // independently.
                val lastCollectionTime = reporter.storage.getLong("tr_subs_history_collection_time", 0L)
                if (windowMillis <= 0 || lastCollectionTime <= 0) true
                else System.currentTimeMillis() - lastCollectionTime >= windowMillis
            } else false

            // resolve the TR client only when something is due
            if (reporter.reportEnabled || reporter.iapHistoryDue || reporter.subsHistoryDue) {
                // The client is read only when a report or a history collection is due.
                val client: BillingSession? = reporter.trClientHolder.client.value

                if (client == null) {
                    AppLogger.logDebug(
                        tag = LogTag.TR,
                        message = "No supported TRClient library detected; skipping TR reporting"
                    )
                } else {
                    // set the error handler
                    (client as DefaultBillingSession).errorHandler = reporter.errorHandler
                    reporter.session = client
                    reporter.sync()
                }
            }
        }
    }
}

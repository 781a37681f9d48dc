package io.privonor.wave

import kotlin.Unit

/**
 * Merges both lists in live mode and submits them when the data source is enabled and ready.
 */
class BillingRefreshLambda(
    @JvmField val owner: BillingDataSource,
    @JvmField val first: List<Any>,
    @JvmField val second: List<Any>,
) : Function0<Unit> {
    override fun invoke() {
        val source = owner
        // enabled is checked first, so a disabled source never calls isReady. If either check
        // fails, nothing is merged or submitted.
        if (source.enabled && source.isReady()) {
            val list = SyncListMerger.merge(first, second, SyncMode.LIVE)
            BillingDataSource.submit(owner, list)
        }
    }
}

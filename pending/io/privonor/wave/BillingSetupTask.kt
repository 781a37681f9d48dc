/*
 * Runs once billing setup succeeds: it clears the setup attempt counter, then, for each supported
 * product type on the client's current session, queries purchases and issues the matching billing
 * call. In-app work comes before subscriptions.
 */
package io.privonor.wave

/**
 * Queries in-app and subscription purchases once the billing setup has succeeded.
 */
private class BillingSetupTask(
    val client: BillingClient
) : () -> Unit {
    override fun invoke() {
        AppLogger.instance.logDebug(LogTag.TR, "TR setup succeeded")

        // resetting as we are connected back!
        client.setupAttempts = 0

        // If neither type is supported, or the session is null, the counter is still reset but no
        // queries are sent.
        if (client.inAppSupported || client.subsSupported) {
            val current = client.session
            if (current != null) {
                if (client.inAppSupported) {
                    val session = current as BillingSession
                    session.billing.queryPurchases("inapp", InAppQueryCallback(session))
                    try {
                        session.callBilling(BillingConstants.IN_APP_QUERY, InAppBillingCallback(session))
                    } catch (e: Throwable) {
                        // Any Throwable is caught here, so a failing in-app call does not stop the
                        // subscription query below. With no error listener set, the error is
                        // dropped.
                        session.errorListener?.let { (it as BillingErrorForwarder).onError(e) }
                    }
                }
                if (client.subsSupported) {
                    val session = current as BillingSession
                    session.billing.queryPurchases("subs", SubsQueryCallback(session))
                    try {
                        session.callBilling(BillingConstants.SUBS_QUERY, SubsBillingCallback(session))
                    } catch (e: Throwable) {
                        session.errorListener?.let { (it as BillingErrorForwarder).onError(e) }
                    }
                }
            }
        }
    }
}

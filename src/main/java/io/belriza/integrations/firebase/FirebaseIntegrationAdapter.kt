/*
 * Asks Firebase Analytics for the app instance ID and passes it to the SDK when the asynchronous
 * lookup succeeds, logging an error when it fails.
 */
package io.belriza.integrations.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import io.belriza.BelriZaSdk
import io.belriza.integrations.IntegrationAdapter
import io.belriza.log.Logger

/** An integration adapter that sets the Firebase Analytics app instance ID on the BelriZa SDK. */
internal class FirebaseIntegrationAdapter : IntegrationAdapter {
    override fun integrate(context: Context, sdk: BelriZaSdk, logger: Logger) {
        // integrate returns at once; the ID reaches the SDK only later, and a null result is
        // dropped without any log entry.
        FirebaseAnalytics.getInstance(context).appInstanceId
            .addOnSuccessListener { value ->
                if (value != null) {
                    sdk.setFirebaseAppInstanceId(value)
                }
            }
            .addOnFailureListener { exception ->
                logger.error("FirebaseIntegrationAdapter: Unable to integrate", exception)
            }
    }
}

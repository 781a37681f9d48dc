package io.privonor.wave

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * The device's advertising id from Play services, for the SDK log lines ("Ifa").
 */
class AdIdProvider(private val context: Context) {
    /**
     * Null when the user limits ad tracking or Play services can't answer. Blocks, so it is
     * called off the main thread (the log handlers run on the logger's executor).
     */
    fun getAdId(): String? = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context).takeUnless { it.isLimitAdTrackingEnabled }?.id
    } catch (e: Exception) {
        null
    }
}

package io.privonor.wave

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * The device's advertising id from Play services, for the SDK log lines ("Ifa") and the device
 * info, and whether Play services are on the device (kept in [preferences]).
 */
class AdIdProvider(private val context: Context, @JvmField val preferences: ConfigSource) {
    /** The last advertising id read, null when none was read or tracking is limited. */
    @Volatile
    private var lastAdId: String? = null

    /** Play services availability once known, from the stored value or a check. */
    @Volatile
    @JvmField
    var playServicesAvailable: Boolean? = null

    /**
     * Null when the user limits ad tracking or Play services can't answer. Blocks, so it is
     * called off the main thread (the log handlers run on the logger's executor).
     */
    fun getAdId(): String? = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context).takeUnless { it.isLimitAdTrackingEnabled }?.id
    } catch (e: Exception) {
        null
    }.also { lastAdId = it }

    /** The advertising id for the device info: read now when [readNow], else the last one read. */
    fun describe(readNow: Boolean): String? = if (readNow) getAdId() else lastAdId

    /** Checks that the Play services app is installed and enabled, and stores the answer. */
    fun checkGpsAvailability(): Boolean? = try {
        val available = try {
            context.packageManager.getApplicationInfo(IpcConstants.PACKAGE, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        PlayServicesAvailabilitySetter(this, available).invoke()
        available
    } catch (e: Exception) {
        null
    }
}

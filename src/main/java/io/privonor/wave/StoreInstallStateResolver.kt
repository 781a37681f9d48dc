package io.privonor.wave

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Finds the state of the app store on the device for the device info: whether the Play Store is
 * there, enabled, being updated and able to open store links, and which app opens them (source).
 */
class StoreInstallStateResolver(private val context: Context) {
    class StoreState(@JvmField val status: StoreStatus, @JvmField val source: String?)

    fun resolve(): StoreState = try {
        val pm = context.packageManager
        val store = ReferrerConnection.STORE_PACKAGE
        val handler = pm.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)), 0)
            ?.activityInfo?.packageName
        val installed = try {
            pm.getApplicationInfo(store, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        val status = when {
            installed == null -> if (handler != null) StoreStatus.ALTERNATIVE_STORE else StoreStatus.NOT_INSTALLED
            !installed.enabled -> StoreStatus.DISABLED
            pm.packageInstaller.allSessions.any { it.appPackageName == store } -> StoreStatus.UPDATING
            handler == null -> StoreStatus.NO_HANDLER
            handler != store -> StoreStatus.ALTERNATIVE_STORE
            else -> StoreStatus.LAUNCHABLE
        }
        StoreState(status, handler)
    } catch (e: Exception) {
        AppLogger.instance.logError(LogTag.Unknown, "Unknown error happened", e)
        StoreState(StoreStatus.UNKNOWN, null)
    }
}

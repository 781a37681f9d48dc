package io.privonor.wave

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import java.net.NetworkInterface
import java.util.Locale
import java.util.TimeZone

/**
 * The device settings an ad's events are reported with (the screen's current shape), and the
 * device's values the device info is built from. Each read gives null when the device won't tell.
 */
class DeviceSettings(
    private val screen: ServiceContainer,
    @JvmField val context: Context,
    private val network: NetworkTypeDetector,
    private val packages: PackageInfoReader,
) : DpidSource {
    fun currentOptions(): AdOptions = screen.adOptions

    /** The screen's size in pixels. */
    fun screenSize(): PixelSize = context.resources.displayMetrics.let { PixelSize(it.widthPixels, it.heightPixels) }

    fun userAgent(): String? = read { WebSettings.getDefaultUserAgent(context) } ?: System.getProperty("http.agent")

    fun currentNetwork(): NetworkKind = network.activeNetworkType

    fun isTablet(): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /** The maker, or the brand where the maker isn't told. */
    fun assessedBrand(): String? = Build.MANUFACTURER.takeUnless { it.isNullOrBlank() || it == Build.UNKNOWN } ?: Build.BRAND

    /** The device's name as the user sees it in the settings. */
    fun deviceLabel(): String? = read { Settings.Global.getString(context.contentResolver, "device_name") }

    /** The battery's level in percent and its BatteryManager status, from the sticky battery broadcast. */
    fun readBatteryState(): Pair<Int, Int>? = read {
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let {
            val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            if (level < 0 || scale <= 0) null else level * 100 / scale to it.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        }
    }

    fun readFirstInstall(): Long? = PackageInfoReader.readInstallTime(packages)?.firstInstallTime

    fun readLastUpdate(): Long? = read { context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime }

    fun runningProcessesCount(): Int? = read {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses?.size
    }

    /** The telephony device id; null without the phone permission it needs. */
    @Suppress("DEPRECATION")
    fun readDeviceId(): String? = read { (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.deviceId }

    /** The Android id. */
    override fun readDpid(): String? = read { Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) }

    /** The Wi-Fi interface's hardware address, as colon-separated hex. */
    fun readMacAddress(): String? = read {
        NetworkInterface.getByName("wlan0")?.hardwareAddress?.joinToString(":") { "%02x".format(it.toInt() and 0xff) }
    }

    // A refused permission is expected and gives null without being reported.
    private inline fun <T> read(block: () -> T): T? = try {
        block()
    } catch (e: SecurityException) {
        null
    } catch (e: Exception) {
        AppLogger.instance.logError(LogTag.DeviceInfo, "Device value read failed", e)
        null
    }

    companion object {
        fun deviceRegion(): String = Locale.getDefault().country

        fun timezone(): String = TimeZone.getDefault().id
    }
}

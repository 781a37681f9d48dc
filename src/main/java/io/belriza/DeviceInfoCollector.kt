/*
 * Collects device, app, network, locale and display facts for the DeviceInfo interface, reading
 * each on demand from the given Context, Build constants and Android system services. Nothing is
 * cached, so every getter reflects the current state of the system. Network type goes through two
 * lookups: the capabilities-based lookup runs first, and the older NetworkInfo lookup is the
 * fallback, which also supplies the cellular generation. Country codes are normalised through the
 * shared countryOverrides table.
 */
package io.belriza

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.Display
import android.view.WindowManager
import io.belriza.billing.Attempt
import io.belriza.billing.DeviceInfo
import io.belriza.billing.DeviceType
import io.belriza.version.VersionInfo
import java.util.Locale

class DeviceInfoCollector(private val context: Context) : DeviceInfo {

    override fun getBuildId(): String? {
        return Build.ID
    }

    /**
     * Prefers the JVM's os.arch property, then the first entry of Build.SUPPORTED_ABIS, and
     * returns null only when both are missing.
     */
    override fun getArchitecture(): String? {
        val architecture = System.getProperty("os.arch")
        if (architecture != null) {
            return architecture
        }
        val abis = Build.SUPPORTED_ABIS
        if (abis.size > 0) {
            return abis[0]
        }
        return null
    }

    /**
     * The default is returned only when the secure setting lookup yields null.
     */
    override fun getAndroidIdOrDefault(default: String): String {
        return getAndroidId() ?: default
    }

    fun getAndroidId(): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * A capabilities result of UNKNOWN falls through to the NetworkInfo lookup, so both lookups
     * must fail before UNKNOWN is returned. Any RuntimeException, including a SecurityException
     * from the connectivity service, also yields UNKNOWN.
     */
    override fun getNetworkType(): Attempt {
        try {
            val connectivityManager =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val attempt = getConnectionType(connectivityManager)
            if (attempt != Attempt.UNKNOWN) {
                return attempt
            }
            return getActiveNetworkInfoType(connectivityManager)
        } catch (ignored: RuntimeException) {
            return Attempt.UNKNOWN
        }
    }

    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getConnectionType(connectivityManager: ConnectivityManager): Attempt {

        // Having no active network or no capabilities returns UNKNOWN, which sends getNetworkType
        // to the NetworkInfo fallback.
        val network = connectivityManager.activeNetwork
        network ?: return Attempt.UNKNOWN

        val caps = connectivityManager.getNetworkCapabilities(network)
        caps ?: return Attempt.UNKNOWN

        // Capabilities name only the transport, not the radio generation, so cellular goes through
        // NetworkInfo's subtype. Because cellular is tested first, a network that reports several
        // transports is classed by the earliest match in this order.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return getActiveNetworkInfoType(connectivityManager)
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return Attempt.WIFI
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return Attempt.BLUETOOTH
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return Attempt.ETHERNET
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return Attempt.VPN
        }
        return Attempt.UNKNOWN
    }

    @SuppressLint("MissingPermission")
    private fun getActiveNetworkInfoType(connectivityManager: ConnectivityManager): Attempt {

        @Suppress("DEPRECATION") val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A missing NetworkInfo means unknown, while one that exists but is not connected means
        // OFFLINE.
        if (activeNetworkInfo == null) {
            return Attempt.UNKNOWN
        }
        if (!activeNetworkInfo.isConnected) {
            return Attempt.OFFLINE
        }

        @Suppress("DEPRECATION") val type = activeNetworkInfo.type
        when (type) {
            // Every mobile variant, including DUN, HIPRI, MMS and SUPL, is classified by its radio
            // subtype rather than by the connection type.
            ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI,
            ConnectivityManager.TYPE_MOBILE_MMS,
            ConnectivityManager.TYPE_MOBILE_SUPL -> return mapCellularType(activeNetworkInfo.subtype)
            ConnectivityManager.TYPE_WIFI -> return Attempt.WIFI
            ConnectivityManager.TYPE_BLUETOOTH -> return Attempt.BLUETOOTH
            ConnectivityManager.TYPE_ETHERNET -> return Attempt.ETHERNET
            ConnectivityManager.TYPE_VPN -> return Attempt.VPN
        }
        return Attempt.UNKNOWN
    }

    /**
     * Maps a TelephonyManager subtype to a generation. For example, NETWORK_TYPE_LTE gives
     * CELLULAR_4G and NETWORK_TYPE_HSPAP gives CELLULAR_3G, while any subtype not listed, such as
     * NETWORK_TYPE_UNKNOWN, gives CELLULAR_UNKNOWN.
     */
    private fun mapCellularType(subtype: Int): Attempt {
        when (subtype) {
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_GSM,
            TelephonyManager.NETWORK_TYPE_1xRTT -> {
                return Attempt.CELLULAR_2G
            }
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSPA -> {
                return Attempt.CELLULAR_3G
            }
            TelephonyManager.NETWORK_TYPE_LTE -> {
                return Attempt.CELLULAR_4G
            }
            TelephonyManager.NETWORK_TYPE_NR -> {
                return Attempt.CELLULAR_5G
            }
        }

        return Attempt.CELLULAR_UNKNOWN
    }

    override fun getPackageName2(): String? {
        return context.packageName
    }

    /**
     * A non-localized label wins. The label resource is resolved only when no such label exists
     * and the resource id is non-zero, and the method returns null if neither is available.
     */
    override fun getAppLabel(): String? {
        var result: String? = null
        val applicationInfo = context.applicationInfo
        if (applicationInfo != null) {
            val labelResourceId = applicationInfo.labelRes
            val nonLocalizedLabel = applicationInfo.nonLocalizedLabel
            if (nonLocalizedLabel != null) {
                result = nonLocalizedLabel.toString()
            }
            if (labelResourceId != 0 && result == null) {
                result = context.getString(labelResourceId)
            }
        }
        return result
    }

    override fun getOsName(): String? {
        return "Android"
    }

    override fun getOsVersion(): String? {
        return Build.VERSION.RELEASE
    }

    override fun getAppVersion(): ApplicationVersion? {
        val packageName = getPackageName2()
        var pInfo: PackageInfo? = null
        try {
            // The !! throws a NullPointerException if the package name is null. Only
            // NameNotFoundException is caught, and it leaves pInfo null.
            pInfo = context.packageManager.getPackageInfo(packageName!!, 0)
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        if (pInfo != null) {
            val versionName = pInfo.versionName
            val versionCode: String?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // longVersionCode packs two values: `major` takes its low 32 bits and `minor` its
                // high 32 bits. For example, (3L shl 32) + 7 gives "3.7", and 7 alone gives "7",
                // because a zero high word is omitted.
                val longVersionCode = pInfo.longVersionCode
                val major = (longVersionCode and 0xFFFFFFFFL).toInt()
                val minor = (longVersionCode ushr 32).toInt()
                versionCode = if (minor > 0) "$minor.$major" else "$major"
            } else {
                versionCode = "${pInfo.versionCode}"
            }
            return VersionInfo(versionName, versionCode)
        }
        // An app whose package info cannot be found reports empty strings rather than null.
        return VersionInfo("", "")
    }

    override fun getDeviceName(): String? {
        return Build.DEVICE
    }

    override fun getProductName(): String? {
        return Build.PRODUCT
    }

    override fun getDeviceType(): DeviceType {
        // The smallest width in dp decides the type, so rotation does not change it. For example,
        // 600 gives TABLET and 411 gives PHONE.
        if (context.resources.configuration.smallestScreenWidthDp >= 600) {
            return DeviceType.TABLET
        }
        return DeviceType.PHONE
    }

    override fun getModel(): String? {
        return Build.MODEL
    }

    /**
     * Only the first, highest-priority configuration locale is used. It is lowercased with
     * Locale.ROOT so the result does not depend on the device's default locale rules.
     */
    override fun getLanguage2(): String? {
        val localeList = getLocaleList(context)
        if (localeList.isEmpty()) {
            return null
        }
        val language = localeList[0].language
        if (language.isNullOrEmpty()) {
            return null
        }
        return language.lowercase(Locale.ROOT)
    }

    /**
     * Copies the configuration's LocaleList into a plain List, keeping its priority order.
     */
    private fun getLocaleList(context: Context): List<Locale> {
        val locales = arrayListOf<Locale>()
        val localeList = context.resources.configuration.locales
        for (i in 0 until localeList.size()) {
            val locale = localeList.get(i)
            locales.add(locale)
        }
        return locales
    }

    override fun getCountryCode(): String? {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkCountryIso = telephonyManager.networkCountryIso
        // An empty or null ISO gives null. Uppercasing makes the code match the uppercase keys of
        // countryOverrides. For example, "uk" becomes "UK" and then "GB", "eu" becomes null, and
        // "de" stays "DE".
        val countryCode = if (networkCountryIso.isNullOrEmpty()) null else networkCountryIso.uppercase(
            Locale.ROOT
        )
        // A mapped code may be null on purpose, so the key is checked instead of the value
        return if (countryCode != null && countryOverrides.containsKey(countryCode)) countryOverrides[countryCode] else countryCode
    }

    /**
     * The result stays (0, 0) if no display can be obtained.
     */
    override fun getDisplaySize(): Point {
        val point = Point(0, 0)
        // On API 30 and later, context.display throws UnsupportedOperationException for a context
        // with no associated display, and the code then falls through to the WindowManager path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val display: Display = context.display
                display.getRealSize(point)
                return point
            } catch (ignored: UnsupportedOperationException) {
            }
        }

        // Uses the current activity when one is available, otherwise the held context. A null
        // default display leaves the point unchanged.
        val activityContext = getActivityContext() ?: context
        (activityContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay?.let {
            it.getRealSize(point)
        }

        return point
    }

    /**
     * Returns BelriZa.currentActivity as it stands, which may be null.
     */
    private fun getActivityContext(): Context? {
        return BelriZa.currentActivity.also {
            return it
        }
    }

    /**
     * The override table is held once for the class and shared by every instance.
     */
    companion object {

        // Maps deprecated or reserved country codes to a current one, or to null where none applies
        private val countryOverrides = mapOf(
            "AC" to "GB",
            "CP" to "FR",
            "CQ" to "GB",
            "DG" to "GB",
            "EA" to "ES",
            "EU" to null,
            "EZ" to null,
            "FX" to "FR",
            "IC" to "ES",
            "SU" to "RU",
            "TA" to "GB",
            "UK" to "GB",
            "UN" to null
        )
    }
}

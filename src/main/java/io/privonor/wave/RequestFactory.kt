/*
 * Builds the device description message for requests, with collection gated by consent checks
 * against the shared scope. When the device source is not allowed, buildDeviceInfo returns a
 * reduced message holding only hashed identifiers, IFV and GPS status. Otherwise it makes one full
 * build, caches it, and on later calls copies it with refreshed screen, connection, extra info and
 * GPS fields. collectExtraInfo gathers Android-specific state and runtime stats, including values
 * from cachedPair and cachedRunningApps, which this class itself only ever clears. Each identifier
 * read passes its own provider's consent check, and fetches are timed through traced or
 * tracedFetch.
 */
package io.privonor.wave

import android.app.ActivityManager
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import okio.ByteString
import java.util.Locale
import io.privonor.wave.AndroidExtEnum as AndroidStoreState

/**
 * The scope and source used by the consent checks come through BaseLogHandler, with
 * LogSource.DEVICE as the source.
 */
class RequestFactory(
    val device: DeviceSettings,
    val gpsStatus: AdIdProvider,
    val appStoreProvider: StoreInstallStateResolver,
    val ifvProvider: IfvProvider,
    val didProvider: DidProvider,
    val dpidProvider: DpidFeature,
    val macProvider: MacProvider,
    scope: CollectorScope
) : BaseLogHandler(scope, LogSource.DEVICE) {

    /**
     * Holds the first full build for reuse; cleared whenever a consent check on the device source
     * fails.
     */
    var cachedDeviceInfo: DeviceInfoMessage? = null
    var cachedRunningApps: Int? = null
    /**
     * Reported in collectExtraInfo as three stats: sum, second and first.
     */
    var cachedPair: Pair<Int, Int>? = null
    /**
     * Set only after consent passes and never reset, so prefetching starts at most once per
     * instance, even if consent is revoked and granted again.
     */
    var prefetchStarted = false

    fun prefetchDeviceInfo() {
        // The started check runs before the consent check. A blocked call clears the caches and
        // leaves the flag false, so a later grant can still start the prefetch.
        if (prefetchStarted) return
        if (!scope.isAllowed(source)) {
            cachedDeviceInfo = null
            cachedRunningApps = null
            cachedPair = null
            AppLogger.instance.logTrace(LogTag.DeviceInfo, LogTag.Consent, "Device info access blocked by consent")
            return
        }
        prefetchStarted = true
        AppLogger.instance.logTrace(LogTag.Init, "Prefetching device info data")
        // Hands the work to TaskExecutor, with this instance passed to the task.
        TaskExecutor.execute(PrefetchTask(this))
    }

    /**
     * Only a grant acts here; after a revocation the caches are cleared at the next prefetch or
     * build call.
     */
    override fun onConsentChanged(granted: Boolean) {
        if (granted) {
            prefetchDeviceInfo()
        }
    }

    /**
     * deviceOptions, when given, replaces the screen size for width and height.
     */
    fun buildDeviceInfo(enhancedApplied: Boolean = false, deviceOptions: PixelSize? = null): DeviceInfoMessage {
        // Consent-blocked path. DID, DPID and MAC are still read, each through its own provider's
        // consent check, and IFV and GPS status are included. Everything else is null, and the
        // extra info has no Android block or stats.
        if (!scope.isAllowed(source)) {
            cachedDeviceInfo = null
            cachedPair = null
            cachedRunningApps = null
            AppLogger.instance.logTrace(LogTag.DeviceInfo, LogTag.Consent, "Device info access blocked by consent")
            val did = readDid()
            val dpid = readDpid()
            val mac = readMac()
            val gps = gpsStatus.describe(enhancedApplied)
            // Each identifier is hashed twice, with SHA-1 and MD5; a null identifier gives null
            // for both hashes.
            val sha1DeviceId = did?.let { HashUtil.hash(it, "SHA-1") }
            val md5DeviceId = did?.let { HashUtil.hash(it, "MD5") }
            val sha1Dpid = dpid?.let { HashUtil.hash(it, "SHA-1") }
            val md5Dpid = dpid?.let { HashUtil.hash(it, "MD5") }
            val sha1Mac = mac?.let { HashUtil.hash(it, "SHA-1") }
            val md5Mac = mac?.let { HashUtil.hash(it, "MD5") }
            val ifv = readIfv()
            val idfvCode = ifvProvider.getScope()?.code
            val extraInfo = DeviceInfoExt(null, ifv, null, idfvCode)
            // The 24 positional slots line up with the full build below, so the nulls stand for
            // the fields from label through device type and for the brand.
            return DeviceInfoMessage(
                null, null, sha1DeviceId, md5DeviceId, sha1Dpid, md5Dpid,
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                gps, sha1Mac, md5Mac, null, extraInfo
            )
        }

        return traced(LogTag.DeviceInfo, "DeviceInfo creation") {
            // Resolved before the cache check, so the override applies on both the cached and the
            // fresh path.
            val size = deviceOptions ?: device.screenSize()

            // On a cache hit only width, height, connection, extra info and GPS status are
            // refreshed; every other field keeps its value from the first full build. Width and
            // height come from deviceOptions when it is given, else from the screen.
            val cached = cachedDeviceInfo
            if (cached != null) {
                return@traced cached.copy(
                    width = size.width,
                    height = size.height,
                    connection = toConnectionType(device.currentNetwork()),
                    extraInfo = collectExtraInfo(enhancedApplied),
                    gpsStatus = gpsStatus.describe(enhancedApplied)
                )
            }

            // Identifiers are read and hashed only on a cache miss; a cache hit keeps the hashes
            // from the first build.
            val did = readDid()
            val dpid = readDpid()
            val mac = readMac()

            val screen = size
            val userAgent = device.userAgent()
            val language = Locale.getDefault().language
            val region = DeviceSettings.deviceRegion()
            val model = Build.MODEL
            val osVersion = Build.VERSION.RELEASE
            val deviceName = Build.DEVICE
            val connection = toConnectionType(device.currentNetwork())
            val sha1DeviceId = did?.let { HashUtil.hash(it, "SHA-1") }
            val md5DeviceId = did?.let { HashUtil.hash(it, "MD5") }
            val sha1Dpid = dpid?.let { HashUtil.hash(it, "SHA-1") }
            val md5Dpid = dpid?.let { HashUtil.hash(it, "MD5") }
            val sha1Mac = mac?.let { HashUtil.hash(it, "SHA-1") }
            val md5Mac = mac?.let { HashUtil.hash(it, "MD5") }
            val timezone = DeviceSettings.timezone()
            // Only two device types are produced, chosen by device.isTablet().
            val deviceType = if (device.isTablet()) DeviceType.TABLET else DeviceType.MOBILE
            val assessedBrand = device.assessedBrand()
            val label = device.deviceLabel()
            val gps = gpsStatus.describe(enhancedApplied)
            val extraInfo = collectExtraInfo(enhancedApplied)

            // The literals 0 and 1 are passed unchanged on every full build.
            val deviceInfo = DeviceInfoMessage(
                0, userAgent, sha1DeviceId, md5DeviceId, sha1Dpid, md5Dpid, label, language, region,
                model, "Android", osVersion, deviceName, screen.width, screen.height, timezone, 1,
                connection, deviceType, gps, sha1Mac, md5Mac, assessedBrand, extraInfo
            )

            // Later calls take the copy path above until a failed consent check clears this.
            cachedDeviceInfo = deviceInfo
            deviceInfo
        }
    }

    /**
     * Runs fresh on every call, both on a cache hit and on a full build; the consent-blocked path
     * does not use it.
     */
    fun collectExtraInfo(enhancedApplied: Boolean): DeviceInfoExt {
        return traced(LogTag.DeviceInfo, "DeviceInfo extra info creation") {
            val battery = device.readBatteryState()
            val memoryInfo = tracedFetch("Memory info fetch") {
                try {
                    // "activity" is the activity service name; the safe cast gives null instead of
                    // throwing, and then memory info is null.
                    val manager = device.context.getSystemService("activity") as? ActivityManager
                    if (manager != null) {
                        ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    AppLogger.instance.logError(LogTag.Unknown, "Unknown error happened", e)
                    null
                }
            }

            val storeState = appStoreProvider.resolve()
            val sdkInt = Build.VERSION.SDK_INT

            // GPS availability is resolved in this order: the in-memory value, then the stored
            // preference, which is copied into memory, then a live check only when enhancedApplied
            // is true, and otherwise null. A live result is not stored here.
            val gpsAvailable = traced(LogTag.GPS, "GPS availability fetch") {
                var available = gpsStatus.playServicesAvailable
                if (available == null) {
                    available = if (gpsStatus.preferences.has("io.privonor.wave.GOOGLE_PLAY_SERVICES_AVAILABLE")) {
                        val stored = gpsStatus.preferences.getBoolean("io.privonor.wave.GOOGLE_PLAY_SERVICES_AVAILABLE")
                        gpsStatus.playServicesAvailable = stored
                        stored
                    } else if (enhancedApplied) {
                        gpsStatus.checkGpsAvailability()
                    } else {
                        null
                    }
                }
                available
            }

            // This when has no else branch, so a new StoreStatus value breaks compilation here
            // until it is mapped.
            val storeStatus = when (storeState.status) {
                StoreStatus.UNKNOWN -> AndroidStoreState.UNKNOWN
                StoreStatus.LAUNCHABLE -> AndroidStoreState.LAUNCHABLE
                StoreStatus.UPDATING -> AndroidStoreState.UPDATING
                StoreStatus.NOT_INSTALLED -> AndroidStoreState.NOT_INSTALLED
                StoreStatus.DISABLED -> AndroidStoreState.DISABLED
                StoreStatus.NO_HANDLER -> AndroidStoreState.NO_HANDLER
                StoreStatus.ALTERNATIVE_STORE -> AndroidStoreState.ALTERNATIVE_STORE
            }

            // The trailing field is always passed as an empty ByteString.
            val result = AndroidExt(sdkInt, gpsAvailable, storeStatus, storeState.source, ByteString.EMPTY)
            val ifv = readIfv()
            val idfvCode = ifvProvider.getScope()?.code

            // Battery is a pair of level (first, converted to Float) and status (second); a null
            // pair makes both null.
            val batteryLevel = battery?.first?.toFloat()
            val batteryStatus = battery?.second
            val totalMemory = memoryInfo?.totalMem
            val availableMemory = memoryInfo?.availMem
            // Used memory is derived as total minus available, for example 4000 - 1500 = 2500; it
            // is null when memory info could not be read.
            val usedMemory = memoryInfo?.let { it.totalMem - it.availMem }
            val firstInstall = device.readFirstInstall()
            val lastUpdate = device.readLastUpdate()

            val airplaneMode = tracedFetch("AirplaneMode state fetch") {
                // The default of 0 means a missing key reads as false instead of throwing.
                readSetting { Settings.System.getInt(device.context.contentResolver, "airplane_mode_on", 0) != 0 }
            }
            val brightness = tracedFetch("Screen brightness fetch") {
                // No default here, so a missing setting throws SettingNotFoundException, which
                // readSetting turns into a silent null.
                readSetting { Settings.System.getInt(device.context.contentResolver, "screen_brightness") }
            }?.toFloat()
            // uptimeMillis stops during deep sleep, while elapsedRealtime keeps counting.
            val uptime = tracedFetch("Device uptime fetch") { SystemClock.uptimeMillis() }
            val elapsed = tracedFetch("Device elapsed time fetch") { SystemClock.elapsedRealtime() }

            // For a cachedPair of (3, 5), this gives a sum of 8, a second of 5 and a first of 3; a
            // null pair makes all three null.
            val pairSum = cachedPair?.let { it.first + it.second }
            val pairSecond = cachedPair?.second
            val pairFirst = cachedPair?.first
            val runningApps = cachedRunningApps

            val runningServices = tracedFetch("Running apps count fetch") {
                try {
                    val manager = device.context.getSystemService("activity") as? ActivityManager
                    // The query is capped at 100 entries, so the reported size is at most 100.
                    manager?.getRunningServices(100)?.size
                } catch (e: Exception) {
                    AppLogger.instance.logError(LogTag.Unknown, "Unknown error happened", e)
                    null
                }
            }
            val processes = device.runningProcessesCount()

            // Positional arguments, so their order must match DeviceStatsMessage's parameters.
            val stats = DeviceStatsMessage(
                batteryLevel, batteryStatus, totalMemory, usedMemory, availableMemory, firstInstall,
                lastUpdate, airplaneMode, brightness, uptime, pairSum, pairSecond, pairFirst,
                runningApps, runningServices, processes, elapsed, ByteString.EMPTY
            )

            DeviceInfoExt(result, ifv, stats, idfvCode)
        }
    }

    /**
     * This checks the DID provider's own scope and source, not this class's, which is why the
     * consent-blocked path can still return a DID.
     */
    private fun readDid(): String? =
        if (didProvider.scope.isAllowed(didProvider.source)) {
            didProvider.device.readDeviceId()
        } else {
            AppLogger.instance.logTrace(LogTag.DeviceInfo, LogTag.Consent, "DID access blocked by consent")
            null
        }

    private fun readDpid(): String? =
        if (dpidProvider.scope.isAllowed(dpidProvider.source)) {
            dpidProvider.device.readDpid()
        } else {
            AppLogger.instance.logTrace(LogTag.DeviceInfo, LogTag.Consent, "DPID access blocked by consent")
            null
        }

    private fun readMac(): String? =
        if (macProvider.scope.isAllowed(macProvider.source)) {
            macProvider.device.readMacAddress()
        } else {
            AppLogger.instance.logTrace(LogTag.DeviceInfo, LogTag.Consent, "MAC address access blocked by consent")
            null
        }

    /**
     * IFV lookup order: access check, then the in-memory value, then storage under the IFV key.
     * Only a non-null stored value is cached, so a miss reads storage again next time.
     */
    private fun readIfv(): String? {
        if (!ifvProvider.isAccessAllowed()) return null
        val cached = ifvProvider.cachedIfv
        if (cached != null) return cached
        val stored = ConfigSource.read(ifvProvider.storage, "io.privonor.wave.IFV")
        if (stored != null) {
            ifvProvider.cachedIfv = stored
        }
        return stored
    }

    // Reports start and finish of an action to the main logger, with the elapsed time.
    private inline fun <T> traced(tag: LogTag, action: String, block: () -> T): T {
        val startTime = System.currentTimeMillis()
        AppLogger.instance.logTrace(tag, "$action was started", "StartTime" to startTime)
        // If block throws, the exception propagates and the finished entry is not logged.
        val result = block()
        AppLogger.instance.logTrace(tag, "$action was finished",
            "StartTime" to startTime, "TimeElapsedMS" to System.currentTimeMillis() - startTime)
        return result
    }

    // Same as traced, but only when the device tracing logger is set.
    private inline fun <T> tracedFetch(action: String, block: () -> T): T {
        // With no tracing logger, the block runs directly with no timing.
        val logger = DeviceTracing.logger ?: return block()
        val startTime = System.currentTimeMillis()
        logger.logTrace(LogTag.DeviceInfo, "$action was started", "StartTime" to startTime)
        val result = block()
        logger.logTrace(LogTag.DeviceInfo, "$action was finished",
            "StartTime" to startTime, "TimeElapsedMS" to System.currentTimeMillis() - startTime)
        return result
    }

    // A missing setting is expected and gives null without being reported.
    private inline fun <T> readSetting(block: () -> T): T? =
        try {
            block()
        } catch (e: Exception) {
            // Walks the cause chain, so a SettingNotFoundException at any depth suppresses the
            // error log; every other failure is logged. Either way the result is null.
            if (generateSequence<Throwable>(e) { it.cause }.none { it is Settings.SettingNotFoundException }) {
                AppLogger.instance.logError(LogTag.Unknown, "Unknown error happened", e)
            }
            null
        }

    companion object {
        /**
         * Callable as a static method from Java.
         */
        @JvmStatic
        fun toConnectionType(np: NetworkKind): ConnectionType = when (np) {
            is CellInfo -> when (np.generation) {
                CellGeneration.TWO -> ConnectionType.CELL_2G
                CellGeneration.THREE -> ConnectionType.CELL_3G
                CellGeneration.FOUR -> ConnectionType.CELL_4G
                CellGeneration.FIVE -> ConnectionType.CELL_5G
                CellGeneration.UNKNOWN -> ConnectionType.CELL_UNKNOWN
            }

            is EthernetType -> ConnectionType.ETHERNET
            // UnknownConnectionInfo and WifiInfo are matched by equality and EthernetType by type;
            // any other NetworkKind falls back to CONNECTION_UNKNOWN.
            UnknownConnectionInfo -> ConnectionType.CONNECTION_UNKNOWN
            WifiInfo -> ConnectionType.WIFI
            else -> ConnectionType.CONNECTION_UNKNOWN
        }
    }
}

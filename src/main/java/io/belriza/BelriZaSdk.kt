/*
 * Wires the SDK's parts around one SQLite database, one IO coroutine scope and one HTTP API
 * service. The install id, the user id and the advertiser id start as background futures when the
 * object is made, and remote config, id resolution and reporting receive those futures rather than
 * values. start, called once by BelriZa.start, sets up config sync, resolves ids, starts report
 * ticking and runs the integration. Tracking calls after that only insert rows, which the report
 * scheduler and the background receiver upload.
 */
package io.belriza

import android.content.Context
import io.belriza.ads.AdImpression
import io.belriza.advertising.GmsAdvertiserIdProvider
import io.belriza.attribution.AdvertiserIdInfo
import io.belriza.billing.FirstInitTimeStore
import io.belriza.billing.ProductPurchase
import io.belriza.billing.SuspendTask
import io.belriza.config.RemoteConfig
import io.belriza.config.RemoteConfigImpl
import io.belriza.integrations.firebase.FirebaseIntegrationAdapter
import io.belriza.log.CompositeLogger
import io.belriza.log.Logger
import io.belriza.version.SdkVersion
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONArray
import org.json.JSONObject

/** A started SDK: remote config, ad impression and purchase records, and their upload. */
class BelriZaSdk internal constructor(context: Context, private val config: Config) {
    private val apiToken = config.apiToken
    private val environment = config.environment
    private val appContext = context.applicationContext
    /**
     * Shared with remote config and every report scheduler; while it is false, track stores
     * nothing.
     */
    private val isTracking = AtomicBoolean(true)
    private val database = Database(appContext)
    private val sdkLogger = SdkLogger(database, logEnabled = true)

    /** Logs and metrics of the SDK; metrics published here are uploaded with the events. */
    val logger: Logger = CompositeLogger(sdkLogger, config.logger)

    /**
     * SupervisorJob keeps one failed task from cancelling the other tasks of the scope.
     */
    private val taskScheduler = CoroutineTaskScheduler(CoroutineScope(SupervisorJob() + Dispatchers.IO))
    private val apiService = HttpApiService(environment)
    private val deviceInfo = DeviceInfoCollector(appContext)
    private val sdkVersion = SdkVersion(VERSION)
    /**
     * These futures start while the object is being constructed. Each opens its own transaction,
     * and the first run on a device creates the stored id.
     */
    private val installInstanceId: AsyncFuture<String> = background { database.openSession().use { it.installInstanceId() } }
    private val userId: AsyncFuture<UUID> = background { database.openSession().use { it.userId() } }
    private val advertiserIdInfo: AsyncFuture<AdvertiserIdInfo> = background { GmsAdvertiserIdProvider(appContext).advertiserIdInfo }

    private val idResolver = IdResolver(
        FirebaseIdManager(taskScheduler, apiService, logger, apiToken),
        AttributionIdManager(database)
    )

    @Volatile
    private var firebaseAppInstanceId: String? = config.firebaseAppInstanceId
    private var reportScheduler: ReportScheduler? = null

    val remoteConfig: RemoteConfig = RemoteConfigImpl(
        appContext,
        isTracking,
        RemoteConfigImpl.AttributionParams(
            installInstanceIdProvider = { installInstanceId },
            userIdProvider = { userId },
            deviceIdProvider = { advertiserIdInfo },
            attributionDatabase = database,
            deviceInfo = deviceInfo,
            sdkVersion = sdkVersion,
            licenseKey = { background { apiToken } },
        ),
        FirstInitTimeStore(appContext.getSharedPreferences("belriza_sdk", Context.MODE_PRIVATE)),
        taskScheduler,
        apiService,
        logger
    )

    internal fun start() {
        ConfigSyncScheduler(taskScheduler, database, sdkLogger, apiService)
        idResolver.resolveIds(config, userId, advertiserIdInfo)
        restartReports()
        FirebaseIntegrationAdapter().integrate(appContext, this, logger)
    }

    /** Records an impression of an ad the app showed, with its revenue. */
    fun trackAdImpression(impression: AdImpression) {
        // The revenue is validated before anything is built or stored; a null revenue skips both
        // the check and the revenue key.
        impression.revenue?.validate()
        track("adImpression", JSONObject().apply {
            put("unit", impression.unit)
            put("sdkName", impression.sdkName)
            put("network", impression.network)
            put("placement", impression.placement)
            put("testGroup", impression.testGroup)
            put("segmentName", impression.segmentName)
            put("instanceName", impression.instanceName)
            put("bundleId", impression.bundleId)
            impression.revenue?.let { put("revenue", JSONObject().put("value", it.value).put("currency", it.currency)) }
            // The state goes out as its encoded name. JSONObject.put with a null value removes the
            // key, so a null state, like any null field above, is left out of the attributes.
            put("state", impression.state?.encodedName)
        })
    }

    /** Records a purchase the app's billing completed. */
    fun trackPurchase(purchase: ProductPurchase) {
        track("purchase", JSONObject().apply {
            put("productIds", JSONArray(purchase.productIds))
            put("purchaseToken", purchase.purchaseToken)
            put("quantity", purchase.quantity)
            put("orderId", purchase.orderId)
            put("purchaseJson", purchase.purchaseJson)
        })
    }

    fun setFirebaseAppInstanceId(firebaseAppInstanceId: String) {
        // Setting the same id again does nothing. A new id re-resolves the ids and rebuilds the
        // report scheduler so that it carries the new tracking id.
        if (firebaseAppInstanceId == this.firebaseAppInstanceId) return
        this.firebaseAppInstanceId = firebaseAppInstanceId
        idResolver.resolveIds(firebaseAppInstanceId, userId, advertiserIdInfo)
        restartReports()
    }

    /** Arms the upload of the stored records now rather than at the next tick. */
    fun sendInBackground() {
        // Does nothing until start has created a scheduler.
        reportScheduler?.sendInBackground()
    }

    private fun track(type: String, attributes: JSONObject) {
        // While tracking is off, events are dropped, not queued; each insert is a transaction of
        // its own, committed when the session closes.
        if (!isTracking.get()) return
        database.openSession().use { it.insertEvent(Event(type, Date(), attributes)) }
    }

    /**
     * Synchronized so that start and setFirebaseAppInstanceId cannot each stop the same old
     * scheduler and leave two ticking.
     */
    @Synchronized
    private fun restartReports() {
        reportScheduler?.stop()
        // Without a known app version, an empty name and an empty code are reported.
        val version = deviceInfo.getAppVersion() ?: ApplicationVersion("", "")
        reportScheduler = ReportScheduler(
            ReportScheduler.Config(
                appContext = appContext,
                apiToken = apiToken,
                sdkVersion = sdkVersion,
                isTracking = isTracking,
                logger = logger,
                isLogEnabled = true,
                applicationInfo = ReportScheduler.ApplicationInfo(appContext.packageName, version),
                environment = environment,
                advertiserIdInfo = advertiserIdInfo,
                trackingId = firebaseAppInstanceId,
                trackingProvider = "firebase",
                userIdFunction = { userId },
            ),
            installInstanceIdFunction = { installInstanceId }
        ).also { it.startTicking() }
    }

    /**
     * Runs block on the SDK's scope and returns its result as a future of the type the caller asks
     * for.
     */
    private fun <T> background(block: suspend () -> T): AsyncFuture<T> =
        taskScheduler.request(object : SuspendTask {
            override suspend fun execute(): Any? = block()
        })

    companion object {
        const val VERSION = "1.0.0"
    }
}

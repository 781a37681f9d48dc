/*
 * Throttles remote-config fetches, runs them as ActivationJob tasks on the TaskScheduler, and
 * answers reads from DeviceStorage. A fetch first checks the server's block and the minimum
 * interval. It then awaits the install id, user id and license key and posts the device and timing
 * details. On success it records the fetch time, any new block, the assignments and, when present,
 * the SDK config in the attribution database. getAll and getValue parse the stored JSON on each
 * call, so they see a fetch's results as soon as they are stored.
 */
package io.belriza.config

import io.belriza.ActivationJob
import io.belriza.ApiService
import io.belriza.AsyncFuture
import io.belriza.ExceptionFilter
import io.belriza.TaskScheduler
import io.belriza.billing.IsoDateFormats
import io.belriza.billing.JsonSerializable
import io.belriza.billing.SuspendTask
import io.belriza.config2.InstallTimestampSource
import io.belriza.config2.RemoteConfigResponse
import io.belriza.log.Logger
import org.json.JSONObject

/**
 * Fetches the assignments of this install from the backend and answers the config values from the
 * stored ones: a value counts once its experiment is activated (no longer pending).
 */
internal class RemoteFetcher(
    private val storage: DeviceStorage,
    private val taskExecutor: TaskScheduler,
    private val httpClient: ApiService,
    private val attributionParams: RemoteConfigImpl.AttributionParams,
    private val timestamps: InstallTimestampSource,
    private val logger: Logger,
    private val retryDelays: List<Long>,
) {
    /**
     * An interval of 0 means only the server's block throttles fetches until setConfig is called.
     * The field is volatile, so a setting applied on one thread reaches the next fetch on another
     * thread.
     */
    @Volatile
    private var settings = BelrizaRemoteConfigSettings(minimumFetchIntervalInSeconds = 0)

    fun setConfig(settings: BelrizaRemoteConfigSettings) {
        this.settings = settings
    }

    /**
     * Every call queues a new job, and the checks at the start of FetchTask keep repeated calls
     * from reaching the network.
     */
    fun fetch(): AsyncFuture<Void> = taskExecutor.request(
        ActivationJob(
            task = FetchTask(),
            installInstanceIdProvider = attributionParams.installInstanceIdProvider(),
            logger = logger,
            exceptionFilter = ExceptionFilter.getInstance(),
            initDeferred = null,
            retryTimeouts = retryDelays
        )
    )

    fun getAll(): List<Assignment> = storage.loadAssignments()?.values?.toList() ?: emptyList()

    /**
     * A pending assignment reads as null, exactly like a missing key.
     */
    fun getValue(key: ConfigKey): String? = storage.loadAssignments()?.get(key)?.takeIf { !it.isPending }?.configValue

    private inner class FetchTask : SuspendTask {
        override suspend fun execute(): Any? {
            val now = timestamps.getCurrentTimeSeconds()
            // For example, with an interval of 3600, a last fetch at 1000 and now at 4000, 3000 <
            // 3600 skips the fetch, while now at 4700 goes ahead. When blocked until 5000, now at
            // 4800 is skipped whatever the interval.
            if (now < storage.blockedUntilSeconds || now - storage.lastFetchSeconds < settings.minimumFetchIntervalInSeconds) {
                logger.debug("Remote config fetched recently; using the stored one")
                return null
            }
            val request = FetchRequest(
                installInstanceId = attributionParams.installInstanceIdProvider().await(),
                userId = attributionParams.userIdProvider().await().toString(),
                installedAt = timestamps.getInstalledAt(),
                installInfoAt = timestamps.readInstalledAt(),
                sdkFirstInitAt = timestamps.getSdkFirstInitSeconds(),
                now = now,
                params = attributionParams,
            )
            // The license key is the API token. getOrThrow rethrows the failure from the
            // ApiService, so the job fails and lastFetchSeconds stays as it was, which means the
            // interval does not hold back the next attempt.
            val result = httpClient.fetchSerializable(logger, request, attributionParams.licenseKey().await()) as Result<*>
            val response = result.getOrThrow() as RemoteConfigResponse
            // Recorded before the body is examined, so a successful answer without assignments
            // still starts the interval.
            storage.lastFetchSeconds = now
            // For example, now at 1000 with a retryAfterSeconds of 120 blocks fetches until 1120.
            response.retryAfterSeconds?.let { storage.blockedUntilSeconds = now + it }
            // Without an "assignments" array, both the stored assignments and the stored SDK
            // config stay as they were.
            val assignments = response.body.optJSONArray("assignments") ?: return null
            // Kept in the stored form, so a pending flag the server left out reads as pending.
            storage.storeAssignments(JSONObject().put("assignments", assignments).toString())
            // Stored only when the answer has one; otherwise the earlier SDK config stays.
            response.body.optJSONObject("sdkConfig")?.let { sdkConfig ->
                attributionParams.attributionDatabase.openSession().use { it.storeSdkConfig(sdkConfig.toString()) }
            }
            return null
        }
    }

    /**
     * Holds the values read in execute, while device details are read only when toJson runs during
     * the post.
     */
    private class FetchRequest(
        private val installInstanceId: String,
        private val userId: String,
        private val installedAt: Long?,
        private val installInfoAt: Long?,
        private val sdkFirstInitAt: Long,
        private val now: Long,
        private val params: RemoteConfigImpl.AttributionParams,
    ) : JsonSerializable {
        override fun toJson(formatter: IsoDateFormats): JSONObject = JSONObject().apply {
            val deviceInfo = params.deviceInfo
            put("installInstanceId", installInstanceId)
            put("userId", userId)
            // A null time is sent as JSON null, because putting a plain null into a JSONObject
            // removes the key.
            put("installedAt", installedAt ?: JSONObject.NULL)
            put("installInfoAt", installInfoAt ?: JSONObject.NULL)
            put("sdkFirstInitAt", sdkFirstInitAt)
            put("currentTime", now)
            put("sdkVersion", params.sdkVersion.version)
            put("appVersion", deviceInfo.getAppVersion()?.toJson(formatter) ?: JSONObject.NULL)
            // Unlike the fields above, a null here leaves the key out of the body entirely.
            put("os", deviceInfo.getOsName())
            put("osVersion", deviceInfo.getOsVersion())
            put("model", deviceInfo.getModel())
            // The enum constant's name, such as "PHONE".
            put("deviceType", deviceInfo.getDeviceType().name)
            put("language", deviceInfo.getLanguage2() ?: JSONObject.NULL)
            put("country", deviceInfo.getCountryCode() ?: JSONObject.NULL)
        }
    }
}

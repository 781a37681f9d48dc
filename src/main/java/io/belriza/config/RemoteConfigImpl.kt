package io.belriza.config

import android.content.Context
import io.belriza.ApiService
import io.belriza.AsyncFuture
import io.belriza.Database
import io.belriza.TaskScheduler
import io.belriza.billing.DeviceInfo
import io.belriza.billing.FailedFuture
import io.belriza.billing.FirstInitTimeStore
import io.belriza.billing.SuspendTask
import io.belriza.config2.TimestampProvider
import io.belriza.exceptions.SdkNotTrackingException
import io.belriza.version.SdkVersion
import io.belriza.log.Logger
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Gates the network operations on the shared tracking flag and passes them to RemoteFetcher and
 * ExperimentActivator, which share one DeviceStorage and one list of retry delays. The typed
 * getters skip the gate and read the values the fetcher already holds.
 */
class RemoteConfigImpl(
    context: Context,
    private val isTracking: AtomicBoolean,
    attributionParams: AttributionParams,
    sdkFirstInitializationTimestampRepo: FirstInitTimeStore,
    private val taskExecutor: TaskScheduler,
    httpClient: ApiService,
    logger: Logger
) : RemoteConfig {
    /**
     * The same list goes to both the fetcher and the activator, so changing it changes retry
     * timing for fetch and activate alike.
     */
    private val retryDelays = listOf(10L, 20L, 30L)
    private val attributionFetcher = TimestampProvider(
        context,
        attributionParams.attributionDatabase,
        sdkFirstInitializationTimestampRepo,
        logger
    )

    /**
     * One storage instance is handed to both the fetcher and the activator, so they work on the
     * same device state.
     */
    private val deviceStorage = DeviceStorage(context)
    private val remoteFetcher: RemoteFetcher = RemoteFetcher(
        deviceStorage,
        taskExecutor,
        httpClient,
        attributionParams,
        attributionFetcher,
        logger,
        retryDelays
    )
    private val activator: ExperimentActivator = ExperimentActivator(
        deviceStorage,
        taskExecutor,
        httpClient,
        attributionParams,
        logger,
        retryDelays
    )

    override fun activate(experiments: List<ExperimentId>): AsyncFuture<Void> {
        // The flag is read on every call, so turning tracking off makes the next call return an
        // already failed future without reaching the activator.
        return if (!isTracking.get()) FailedFuture(SdkNotTrackingException()) else activator.activate(
            experiments
        )
    }

    @Throws(JSONException::class)
    override fun fetch(): AsyncFuture<Void> {
        return if (!isTracking.get()) FailedFuture(SdkNotTrackingException()) else remoteFetcher.fetch()
    }

    override fun fetchAndActivate(): AsyncFuture<Void> {
        // The task runs through taskExecutor, and the fetch and activate it calls each check the
        // tracking flag again.
        return if (!isTracking.get()) FailedFuture(SdkNotTrackingException()) else taskExecutor.request(
            FetchAndActivateTask()
        )
    }

    @Throws(JSONException::class)
    override fun getAll(): List<Assignment> {
        return remoteFetcher.getAll()
    }

    @Throws(JSONException::class)
    override fun getBoolean(configKey: ConfigKey): Boolean? {
        val value = remoteFetcher.getValue(configKey)
        // Trimming and lowercasing make " TRUE " give true, while "1", "yes" or a missing key give
        // null.
        return when (value?.trim()?.lowercase()) {
            "true" -> true
            "false" -> false
            else -> null
        }
    }

    @Throws(JSONException::class)
    override fun getDouble(configKey: ConfigKey): Double? {
        // A value that does not parse as a number, such as "abc", gives null rather than throwing.
        return remoteFetcher.getValue(configKey)?.toDoubleOrNull()
    }

    @Throws(JSONException::class)
    override fun getInt(configKey: ConfigKey): Int? {
        // "3.0" and out-of-range text such as "3000000000" give null here, though getLong accepts
        // the latter.
        return remoteFetcher.getValue(configKey)?.toIntOrNull()
    }

    @Throws(JSONException::class)
    override fun getLong(configKey: ConfigKey): Long? {
        return remoteFetcher.getValue(configKey)?.toLongOrNull()
    }

    @Throws(JSONException::class)
    override fun getString(configKey: ConfigKey): String? = remoteFetcher.getValue(configKey)

    override fun setConfig(settings: BelrizaRemoteConfigSettings) {
        // Only the fetcher receives these settings, and the activator is not updated.
        remoteFetcher.setConfig(settings)
    }

    // Fetches the remote config, then activates every experiment among the fetched assignments.
    private inner class FetchAndActivateTask : SuspendTask {
        override suspend fun execute(): Any? {
            // The fetch is awaited first so that getAll reads the assignments it stored.
            this@RemoteConfigImpl.fetch().await()
            val experiments = this@RemoteConfigImpl.getAll()?.map { it.experimentId } ?: return null
            val activateFuture = this@RemoteConfigImpl.activate(experiments)
            activateFuture.await()
            return null
        }
    }

    /**
     * The fetcher and the activator share these inputs, and attributionDatabase also feeds the
     * TimestampProvider.
     */
    data class AttributionParams(
        val installInstanceIdProvider: InstallInstanceIdProvider,
        val userIdProvider: UserIdProvider,
        val deviceIdProvider: DeviceIdProvider,
        val attributionDatabase: Database,
        val deviceInfo: DeviceInfo,
        val sdkVersion: SdkVersion,
        val licenseKey: () -> AsyncFuture<String>,
    )

    private companion object
}

/*
 * The receiver turns the alarm's intent into InputData and hands the upload to ReportSender on an
 * IO coroutine, while goAsync keeps the broadcast open. ReportSender first syncs the SDK config,
 * then drains the events table and then the metrics table. Each drain works in batches of at most
 * 100 of the oldest rows: a batch is built, sent with retries, and only then deleted. A failure
 * stops the drain and leaves the unsent rows for the next alarm.
 */
package io.belriza

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.belriza.billing.IsoDateFormats
import io.belriza.billing.JsonSerializable
import io.belriza.billing.SuspendTask
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Receives the alarm ReportScheduler sets and uploads the stored events and metrics in batches.
 * The app's manifest declares it (not exported).
 */
class BackgroundSenderTaskReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // When InputData.from gives null, the broadcast is dropped and nothing is sent.
        val input = InputData.from(intent) ?: return
        // goAsync lets the work outlive onReceive; the finally releases the broadcast even when
        // sending throws.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                ReportSender(context.applicationContext, input).send()
            } finally {
                pendingResult?.finish()
            }
        }
    }
}

/** Sends what the database holds, batch by batch; a sent batch is deleted, a failed one kept. */
internal class ReportSender(context: Context, private val input: InputData) {
    private val database = Database(context)
    private val logger = SdkLogger(database, input.logEnabled)
    private val api: ApiService = HttpApiService(input.environment)
    private val deviceInfo = DeviceInfoCollector(context)

    suspend fun send() {
        // The stored SDK config holds here as in the app's process.
        ConfigSyncScheduler.ConfigSyncTask(database, logger, api).execute()
        try {
            sendEvents()
            sendMetrics()
        } catch (e: Exception) {
            logger.warn("Upload failed; the records stay stored for the next one", e)
        }
    }

    private suspend fun sendEvents() {
        // Each turn reads the oldest rows left. Sent rows are deleted, so the loop moves on until
        // the table is empty; for example, 250 rows go out as 100, 100 and 50.
        while (true) {
            val records = database.openSession().use { it.loadEvents(BATCH_SIZE) }
            if (records.isEmpty()) return
            val payload = EventPayload(
                input.applicationVersion,
                input.sdkVersion,
                DeviceIdentity(input.installSessionId, input.activeDeviceId, deviceInfo.getAndroidIdOrDefault("")),
                EnvironmentInfo(deviceInfo.getNetworkType(), SdkInfo(deviceInfo.getOsVersion(), deviceInfo.getOsName()), Date()),
                records.map { it.event },
            )
            // getOrThrow turns a failed Result into an exception so RetryingTask sees it; the
            // lambda runs on every attempt, so each attempt gets a fresh UUID.
            retrying("Events") { (api.sendPayload(logger, payload, input.activeDeviceId, input.apiToken, UUID.randomUUID().toString()) as Result<*>).getOrThrow() }
            // Rows are deleted only after a successful send, in a session of their own, so a crash
            // between the send and the delete sends the batch again.
            database.openSession().use { session -> session.deleteEvents(records.map { it.id }) }
        }
    }

    private suspend fun sendMetrics() {
        while (true) {
            val records = database.openSession().use { it.loadMetrics(BATCH_SIZE) }
            if (records.isEmpty()) return
            val batch = object : JsonSerializable {
                override fun toJson(formatter: IsoDateFormats) = JSONObject().apply {
                    put("installInstanceId", input.installSessionId)
                    put("userId", input.userId.toString())
                    put("trackingProvider", JSONObject().put("name", input.trackingProviderName).put("value", input.trackingProviderValue))
                    put("packageName", input.packageName)
                    put("sdkVersion", input.sdkVersion.toJson(formatter))
                    put("metrics", JSONArray().apply { records.forEach { put(it.toJson(formatter)) } })
                }
            }
            // Same as for events: the failure is unwrapped to an exception, then the sent rows are
            // deleted.
            retrying("Metrics") { (api.sendBatch(logger, batch, input.activeDeviceId, input.apiToken, UUID.randomUUID().toString()) as Result<*>).getOrThrow() }
            database.openSession().use { session -> session.deleteMetrics(records.map { it.id }) }
        }
    }

    private suspend fun retrying(label: String, call: suspend () -> Any?) {
        val task = object : SuspendTask {
            override suspend fun execute(): Any? = call()
        }
        // Adapts the lambda to SuspendTask for RetryingTask, which also gets MAX_RETRIES, the
        // shared ExceptionFilter and the label.
        RetryingTask(task, deviceInfo, logger, MAX_RETRIES, ExceptionFilter.getInstance(), label).execute()
    }

    private companion object {
        const val BATCH_SIZE = 100
        const val MAX_RETRIES = 3
    }
}

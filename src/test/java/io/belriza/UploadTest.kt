/*
 * Tests uploading the stored events and metrics to a test backend through the upload alarm and
 * ReportSender. A successful upload empties the local store, and an upload under a token the
 * backend rejects keeps the records. A backend sdk config naming "sendBatch" lets the event
 * through while the metric is neither uploaded nor dropped. RetryingTask retries
 * RetryableException but not NonRetryableException.
 */
package io.belriza

import io.belriza.backend.BelrizaBackend
import io.belriza.billing.ProductPurchase
import io.belriza.events.Unit as MetricUnit
import io.belriza.log.Logger
import io.belriza.log.LoggerFields
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UploadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BelrizaBackend(TOKEN).start()

    @After
    fun stop() = backend.close()

    /**
     * Counts the stored events plus the stored metrics, loading at most 10 of each.
     */
    private fun stored(): Int = Database(app).openSession().use { it.loadEvents(10).size + it.loadMetrics(10).size }

    @Test
    fun storedEventsAndMetricsAreUploadedWhenTheAlarmFires() {
        val sdk = startSdk(app, TOKEN, backend.baseUrl)
        sdk.trackPurchase(ProductPurchase(listOf("a", "b"), "token", 2, null, "{}"))
        sdk.logger.publishMetric(Metric("Load", mapOf("screen" to "menu"), MetricUnit.MILLISECONDS), 12.0)
        sdk.sendInBackground()

        // Fires the alarm as Android would, then waits until the store is empty.
        fireUploadAlarm(app) { stored() == 0 }
        val event = backend.events().single()
        assertEquals("purchase", event.getString("type"))
        assertEquals(2, event.getJSONObject("attributes").getInt("quantity"))
        val metric = backend.metrics().single()
        assertEquals("menu", metric.getJSONObject("dimensions").getString("screen"))
        // The event and the metric must carry the same install id.
        assertEquals(event.getString("installInstanceId"), metric.getString("installInstanceId"))
    }

    @Test
    fun rejectedUploadKeepsTheRecordsForTheNextOne() {
        // The backend was started with TOKEN, so this SDK's uploads are rejected.
        val sdk = startSdk(app, "wrong-token", backend.baseUrl)
        sdk.trackPurchase(ProductPurchase(listOf("a"), "token", 1, null, "{}"))
        sdk.sendInBackground()
        val intent = uploadAlarmIntent(app)
        val input = InputData.from(intent)!!
        // Runs the sender directly on the alarm's input instead of firing the receiver.
        kotlinx.coroutines.runBlocking { ReportSender(app, input).send() }
        // The rejected purchase is still stored, and the backend received nothing.
        assertEquals(1, stored())
        assertTrue(backend.events().isEmpty())
    }

    @Test
    fun sdkConfigFromTheBackendHoldsBackTheCallsItNames() {
        // Logging is disabled and the rule set names "sendBatch"; remote config is fetched before
        // any record is tracked.
        backend.sdkConfig = org.json.JSONObject("{\"logEnabled\": false, \"ruleSet\": {\"rules\": [\"sendBatch\"]}}")
        backend.addExperiment(BelrizaBackend.Experiment("exp", "key", listOf("v")))
        val sdk = startSdk(app, TOKEN, backend.baseUrl)
        sdk.remoteConfig.fetch().get(10, java.util.concurrent.TimeUnit.SECONDS)
        sdk.trackPurchase(ProductPurchase(listOf("a"), "token", 1, null, "{}"))
        sdk.logger.publishMetric(Metric("Load"), 1.0)
        sdk.sendInBackground()
        kotlinx.coroutines.runBlocking { ReportSender(app, InputData.from(uploadAlarmIntent(app))!!).send() }
        // The purchase event is uploaded, while the metric stays behind as the one stored record.
        assertEquals(1, backend.events().size)
        assertTrue(backend.metrics().isEmpty())
        assertEquals(1, stored())
    }

    @Test
    fun retriesOnlyWhatIsWorthRetrying() {
        val retries = ArrayList<String>()
        // Delegates to a real SdkLogger but records the "Request" dimension of each published
        // metric, one per retry.
        val logger = object : Logger by SdkLogger(Database(app), false) {
            override fun publishMetric(metric: Metric, value: Double, vararg dimensions: LoggerFields) {
                retries += dimensions.single().fields.getValue("Request")
            }
        }
        var calls = 0
        // Throws RetryableException on the first two calls and returns "sent" on the third.
        val flaky = object : io.belriza.billing.SuspendTask {
            override suspend fun execute(): Any? =
                if (++calls < 3) throw RetryableException("lost connection") else "sent"
        }
        val task = RetryingTask(flaky, DeviceInfoCollector(app), logger, 5, ExceptionFilter.getInstance(), "Events")
        assertEquals("sent", kotlinx.coroutines.runBlocking { task.execute() })
        // Two retries happened, each tagged with the request name "Events".
        assertEquals(listOf("Events", "Events"), retries)

        calls = 0
        val rejected = object : io.belriza.billing.SuspendTask {
            override suspend fun execute(): Any? { calls++; throw NonRetryableException("bad request") }
        }
        val failure = runCatching {
            kotlinx.coroutines.runBlocking { RetryingTask(rejected, DeviceInfoCollector(app), logger, 5, ExceptionFilter.getInstance(), null).execute() }
        }.exceptionOrNull()
        assertTrue(failure is NonRetryableException)
        // A NonRetryableException is thrown on the first call and never retried.
        assertEquals(1, calls)
    }
}

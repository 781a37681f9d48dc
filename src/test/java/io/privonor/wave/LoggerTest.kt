package io.privonor.wave

import io.privonor.wave.backend.Backend
import io.privonor.wave.sdk.PrivonorInitializationListener
import java.net.URI
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import okio.ByteString
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/**
 * The Logger (impressions and clicks of ads other networks show): set up at start, its settings
 * select its tasks, whose clicks and impressions reach the backend as external events.
 */
// The services are process-wide; the start comes first, and the later cases' sends can't reach it.
// Landscape, like BaseActivityTest: the start builds WaveServices.serviceContainer, which keeps
// the screen of the first Application it is built for.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class LoggerTest {
    private fun awaitEvent(source: EventMetadata) {
        for (i in 0 until 400) if (backend.externalEvents.any { it.source == source }) return else Thread.sleep(25)
        throw AssertionError("no $source event")
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun up() {
            backend = Backend().start(System.getProperty(GrpcClientFactory.BACKEND_URL_PROPERTY)?.let { URI.create(it).port } ?: 0)
            System.setProperty(GrpcClientFactory.BACKEND_URL_PROPERTY, backend.url())
            // The start's OM script download goes to the stand-in's files listener.
            System.setProperty(SessionRegistry.FILES_URL_PROPERTY, backend.filesUrl())
        }

        @AfterClass @JvmStatic
        fun down() = backend.close()
    }

    @Test
    fun a_selectedTasksClicksAndImpressionsReachTheBackend() {
        run {
            backend.configs["io.privonor.wave"] = ConfigResponse(null, null, null, null, null, ByteString.EMPTY)
            val started = CompletableFuture<Throwable?>()
            WaveServices.instance.initialize(RuntimeEnvironment.getApplication())
            WaveInitializer.init(object : PrivonorInitializationListener {
                override fun onInitializationSuccess() { started.complete(null) }
                override fun onInitializationFailed(error: Throwable) { started.complete(error) }
            })
            assertNull(started.get(20, TimeUnit.SECONDS))
            assertTrue(WaveServices.taskManager.isInitialized())
            val published = ArrayList<Any?>()
            WaveServices.taskManager.value.events.add { published.add(it) }
            val clicks = ArrayList<Pair<String?, MediatedAdFormat>>()
            WaveServices.metricsSink.value.listeners.add { clicks.add(it) }
            ConsentWatcherTest.writeConsent(true)

            WaveServices.configHolder.value.adConfig = AdConfig(fullscreenPrimary = true, clickEnabled = true)
            val tasks = WaveServices.taskList.value
            assertEquals(listOf(PlacementKind.LA to MediatedAdFormat.FULLSCREEN, PlacementKind.LA to MediatedAdFormat.BANNER,
                PlacementKind.SI to MediatedAdFormat.FULLSCREEN), tasks.map { it.network to it.format })
            val task = tasks.single { it.network == PlacementKind.SI }
            // The fullscreen tasks are selected and published; the LA SDK is absent, so only its load is skipped.
            assertEquals(listOf(tasks[0], task), (published.single() as TaskListEvent).tasks)
            assertTrue(tasks[0].postClickHandler != null && tasks[1].postClickHandler == null)
            val ad = MediatedAdInfo(adId = "ad-1", adUnitId = "unit-1", timestamp = System.currentTimeMillis())
            task.postClickHandler!!(AttributedClick(PlacementKind.SI, MediatedAdFormat.FULLSCREEN, ad, "click-1"))
            assertEquals(listOf("ad-1" to MediatedAdFormat.FULLSCREEN), clicks)
            awaitEvent(EventMetadata.CLICK)

            // The network's SDK reports an impression: the session keeps the ad and the event is sent.
            val logger = ImpressionLogger(task, TaskStarter(WaveServices.taskManager.value, task), task.postClickHandler!!)
            logger.logImpression(ad)
            val session = task.sink as FullscreenAdSession
            assertSame(ad, session.createAd("req-1")!!.adInfo)
            awaitEvent(EventMetadata.IMPRESSION)
            session.onClose()
            assertNull(session.createAd("req-2"))
        }
    }

    @Test
    fun b_clicksNeedConsentAndTheirFormatsFlagAndOnlyPrimaryFormatsPublishTheTasks() {
        WaveServices.instance.initialize(RuntimeEnvironment.getApplication())
        val item = TaskItem(PlacementKind.SI, MediatedAdFormat.BANNER, ProxyBridge(), FullscreenAdSession(PlacementKind.SI))
        val holder = ConfigHolder()
        val metrics = MetricsSink()
        val manager = TaskManager(WaveServices.logEventSender.value, holder, listOf(item), metrics, WaveServices.collectorScope.value)
        val published = ArrayList<Any?>()
        manager.events.add { published.add(it) }
        val clicks = ArrayList<Any>()
        metrics.listeners.add { clicks.add(it) }

        holder.adConfig = AdConfig(fullscreenPrimary = true, clickEnabled = true)
        assertEquals(emptyList<TaskItem>(), (published.single() as TaskListEvent).tasks)
        assertNull(item.postClickHandler)
        holder.adConfig = AdConfig(bannerSecondary = true, clickEnabled = true)
        assertEquals(1, published.size)
        val click = AttributedClick(PlacementKind.SI, MediatedAdFormat.BANNER, MediatedAdInfo(adId = "b"), "v")
        ConsentWatcherTest.writeConsent(true)
        // A banner click is sent only when banner clicks are on, and only with consent.
        item.postClickHandler!!(click)
        assertEquals(0, clicks.size)
        holder.adConfig = AdConfig(bannerPrimary = true, bannerClickEnabled = true)
        ConsentWatcherTest.writeConsent(false)
        item.postClickHandler!!(click)
        assertEquals(0, clicks.size)
        ConsentWatcherTest.writeConsent(true)
        item.postClickHandler!!(click)
        assertEquals(1, clicks.size)
    }
}

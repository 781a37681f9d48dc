package io.privonor.wave

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import io.privonor.wave.backend.Backend
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** Sensor events fed while the app is in front come out at the backend as a Pulse event and its raw samples. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.LEGACY) // its own sandbox: the holder's collectors are built here, with sensors
class PulseReportTest {
    private fun startBackend(): Backend {
        val url = System.getProperty(GrpcClientFactory.BACKEND_URL_PROPERTY)
        val backend = Backend().start(if (url == null) 0 else URI.create(url).port)
        System.setProperty(GrpcClientFactory.BACKEND_URL_PROPERTY, backend.url())
        return backend
    }

    @Test
    fun aBidWhileInFrontReportsTheEventAndItsRawSamples() {
        val backend = startBackend()
        WaveServices.instance.initialize(RuntimeEnvironment.getApplication())
        // Robolectric's sensor list is reset between tests, and the collectors keep the sensors they
        // found when built: the device gets its sensors before the holder builds them.
        if (!WaveServices.featureExtractor.isInitialized()) {
            for (type in intArrayOf(Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_LIGHT)) {
                shadowOf(RuntimeEnvironment.getApplication().getSystemService("sensor") as SensorManager).addSensor(ShadowSensor.newInstance(type))
            }
        }
        val motion = WaveServices.featureExtractor.value.motionSource
        val linear = motion.linearAccelSensor.sensor!!
        val manager = motion.sensorManager!!
        val pulse = WaveServices.pulseManager.value
        val stored = pulse.settings
        pulse.settings = PulseManager.toSettings(PulseConfig(enabled = true, logRawValues = true))
        WaveServices.pulseReporter.value
        ConsentWatcherTest.writeConsent(true)
        try {
            // The app comes to the front: the collectors start.
            WaveServices.activityHost.value.onActivityStarted(Robolectric.buildActivity(Activity::class.java).get())
            val now = SystemClock.elapsedRealtimeNanos()
            for (i in 0 until 3) {
                shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(linear)
                    .setValues(floatArrayOf(0.1f * i, 0.2f, 9.8f)).setTimestamp(now - (2 - i) * 100_000_000L).build())
            }
            // A bid token is made (BidTokenGenerator tells its listeners the request id).
            WaveServices.timeSource.value.tokenListeners.forEach { it("bid-request-1") }
            var raw: RawSamplesProto? = null
            for (i in 0 until 200) {
                raw = backend.rawSamples.firstOrNull { it.second == "bid-request-1" }
                if (raw != null && backend.pulseEvents.any { it.clientId == "bid-request-1" }) break
                Thread.sleep(25)
            }
            val event = backend.pulseEvents.first { it.clientId == "bid-request-1" }
            assertEquals(PulseEventType.BID, event.eventType)
            assertEquals(event.requestId, raw!!.first)
            // Samples 100 ms apart at the default 5 Hz raw rate: the middle one is dropped.
            assertEquals(listOf(0f, 0.2f), raw.motionRecords.map { it.accelerometer!!.valueA })
        } finally {
            pulse.settings = stored
            backend.close()
            ConsentWatcherTest.writeConsent(false)
        }
    }

    @Test
    fun sendingNeedsTheToggleConsentNoLowPowerAndTheTriggersOwnCheck() {
        WaveServices.instance.initialize(RuntimeEnvironment.getApplication())
        // The holder's gRPC client needs a backend address; no call is made.
        if (System.getProperty(GrpcClientFactory.BACKEND_URL_PROPERTY) == null) startBackend().close()
        var lowPower: Boolean? = true
        fun reporter(consent: Boolean) = PulseReporter(WaveServices.pulseRpc.value, WaveServices.pulseManager.value, WaveServices.featureExtractor.value,
            SampleCache(), WaveServices.activityLifecycleTracker.value, TimeSource(), AdEventSource(), MetricsSink(), { lowPower }, CollectorScope(consent, false))
        val reporter = reporter(true)
        val on = PulseManager.toSettings(PulseConfig(enabled = true))
        assertFalse(reporter.canSend(PulseManager.toSettings(PulseConfig()), null))
        assertFalse(reporter.canSend(on, null))
        // An unknown low-power answer lets the report through.
        lowPower = null
        assertTrue(reporter.canSend(on, null))
        assertFalse(reporter.canSend(on, NamedAction(TriggerType.CLICK, "", "", { _: Any? -> false })))
        assertFalse(reporter(false).canSend(on, null))
    }
}

/*
 * Checks how PulseManager.toSettings turns a PulseConfig into settings, and how
 * FeatureExtractor.collectRecent picks recent samples from a SensorTracker's ring. For the
 * settings, a motion rate of 3000 is raised to 5000, an ambient rate of zero is replaced, a
 * negative window gets its default and an explicit zero delay is kept. For the samples, the choice
 * depends on a time window and a count limit.
 */
package io.privonor.wave

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSystemClock

/** The Pulse settings' defaults and clamps, and the window of recent samples features are built from. */
@RunWith(RobolectricTestRunner::class)
class PulseSettingsTest {

    @Test
    fun settingsClampRatesAndFillDefaults() {
        val s = PulseManager.toSettings(PulseConfig(enabled = true, motionSensorRateUs = 3000, ambientSensorRate = 0, minSamples = -1, startDelayMs = 0))
        assertTrue(s.eventReportEnabled)
        assertEquals(5000, s.motionSensorRateUs) // below the minimum
        assertEquals(5000, s.ambientSensorRate) // zero is no platform delay constant
        // rollingWindowMs is not set in the config, so 2000 is its default.
        assertEquals(2000, s.rollingWindowMs)
        assertEquals(5, s.featureWindow) // negative: default
        assertEquals(0, s.startDelayMs) // zero kept
        assertTrue(s.primaryConfig && s.statsEnabled) // sensors default on
        assertFalse(s.humidityEnabled || s.locationEnabled) // these default off
        // A nonzero ambient rate such as 2 is kept as given, unlike the 0 above.
        assertEquals(2, PulseManager.toSettings(PulseConfig(ambientSensorRate = 2)).ambientSensorRate)
        // An unset start delay becomes 500, while the explicit 0 in the first config was kept.
        assertEquals(500, PulseManager.toSettings(PulseConfig()).startDelayMs)
    }

    @Test
    fun recentSamplesStopAtTheWindowAndTheCap() {
        val app = RuntimeEnvironment.getApplication()
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        sensors.addSensor(magnetic)
        val tracker = SensorTracker(app, { 3 }, { 64 }, { true }, { true }, { true })
        tracker.startListening(Handler(Looper.getMainLooper()))
        // Advancing the clock by 10 s first keeps every timestamp, up to 3 s before now, positive.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        val now = SystemClock.elapsedRealtimeNanos()
        // Events are sent oldest first, at 3000, 1500, 1000 and 500 ms before now. Each carries
        // its age as its first magnetic value, so the results can be told apart.
        for (agoMs in longArrayOf(3000, 1500, 1000, 500)) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic)
                .setValues(floatArrayOf(agoMs.toFloat(), 0f, 0f)).setTimestamp(now - agoMs * 1_000_000L).build())
        }
        // A 2 s window keeps the samples at most 2000 ms old (1500, 1000 and 500), and a third
        // argument of 100 leaves all three.
        val recent = FeatureExtractor.collectRecent(tracker, 2, 100)
        assertEquals(3, recent.size) // the one 3 s old is outside the window
        assertEquals(1500f, (recent[0] as AmbientSample).magnetic[0], 0f) // oldest first
        // With a third argument of 1 the result is cut to two: the oldest in the window (1500) is
        // dropped, leaving 1000 and 500.
        val capped = FeatureExtractor.collectRecent(tracker, 2, 1)
        assertEquals(2, capped.size) // 2 s at 1 per second: the newest two
        assertEquals(1000f, (capped[0] as AmbientSample).magnetic[0], 0f)
    }
}

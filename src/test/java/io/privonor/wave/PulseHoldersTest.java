/*
 * Builds the FeatureExtractor through WaveServices, starts its motion and ambient collectors,
 * feeds one linear-acceleration event and one light event through Robolectric's sensor manager,
 * and checks that each collector returns one recent sample. Sensors are added only before the
 * extractor's lazy value is first built, because the collectors keep the sensors they found at
 * that time.
 */
package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The holder-built collectors, switched by the default Pulse settings, take fed sensor events. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.LEGACY) // shares PulseReportTest's sandbox, where the holder's collectors have sensors
public class PulseHoldersTest {
    @Test
    public void holderCollectorsTakeSensorEvents() {
        Application app = RuntimeEnvironment.getApplication();
        WaveServices.instance.initialize(app);
        // "sensor" is the system service name for SensorManager. Its shadow both registers sensors
        // and delivers events.
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService("sensor"));
        // Robolectric's sensor list is reset between tests; the collectors keep the sensors found when built.
        if (!WaveServices.featureExtractor.isInitialized()) {
            sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION));
            sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        }
        FeatureExtractor extractor = WaveServices.featureExtractor.getValue();
        // The events are sent with the collectors' own Sensor objects, so they reach the listeners
        // those collectors registered.
        Sensor linear = extractor.motionSource.getLinearAccelSensor().sensor;
        Sensor light = extractor.ambientSource.getLightHelper$wave().sensor;
        extractor.motionSource.registerSensors(null);
        extractor.ambientSource.startListening(extractor.lazyDefault.getValue());
        // Both events carry the current elapsed-realtime timestamp.
        long now = SystemClock.elapsedRealtimeNanos();
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(linear).setValues(new float[] {0.1f, 0.2f, 0.3f}).setTimestamp(now).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(light).setValues(new float[] {80f}).setTimestamp(now).build());
        // Each source holds the single event fed to it, so both collectRecent calls return one
        // sample.
        assertEquals(1, FeatureExtractor.collectRecent(extractor.motionSource, 2, 500).size());
        assertEquals(1, FeatureExtractor.collectRecent(extractor.ambientSource, 2, 100).size());
    }
}

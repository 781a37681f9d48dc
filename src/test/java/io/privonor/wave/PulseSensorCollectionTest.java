package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Sensor events fed through Robolectric's sensor manager land in the collectors' rings. */
@RunWith(RobolectricTestRunner.class)
public class PulseSensorCollectionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService("sensor"));

    private Sensor add(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors.addSensor(sensor);
        return sensor;
    }

    private void send(Sensor sensor, long timestampNanos, float... values) {
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(timestampNanos).build());
    }

    @Test
    public void motionSamplesFollowThePrimarySensor() {
        Sensor linear = add(Sensor.TYPE_LINEAR_ACCELERATION);
        Sensor gravity = add(Sensor.TYPE_GRAVITY);
        Sensor rotation = add(Sensor.TYPE_GAME_ROTATION_VECTOR);
        SensorDataCollector collector = new SensorDataCollector(app, () -> 10000, () -> 64, () -> true, () -> true, () -> true, () -> true);
        collector.registerSensors(null);
        send(gravity, 1_000_000L, 0f, 0f, 1f); // not primary: updates the readings only
        send(rotation, 1_500_000L, 0.6f, 0f, 0f); // three values: w is derived
        assertEquals(0, collector.sampleBuffer.count);
        send(linear, 2_000_000L, 0.1f, 0.2f, 0.3f);
        send(linear, 3_000_000L, 0.4f, 0.5f, 0.6f);
        assertEquals(2, collector.sampleBuffer.count);
        SensorState first = (SensorState) collector.sampleBuffer.mapper.invoke(collector.sampleBuffer.slots[0]);
        assertEquals(2_000L, first.timestampMicros);
        assertTrue(first.hasAccelerometer && first.hasGravity && first.hasQuaternion);
        assertFalse(first.hasMagnetic); // no gyroscope on this device
        assertEquals(0.8f, first.quaternion[3], 1e-6f);
        collector.stop();
        assertEquals(0, collector.sampleBuffer.count);
    }

    @Test
    public void ambientAndProximitySamples() {
        Sensor magnetic = add(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor light = add(Sensor.TYPE_LIGHT);
        SensorTracker tracker = new SensorTracker(app, () -> 3, () -> 64, () -> true, () -> true, () -> true);
        tracker.startListening(new android.os.Handler(android.os.Looper.getMainLooper()));
        send(light, 1_000L, 120f);
        send(magnetic, 5_000L, 1f, 2f, 3f);
        AmbientSample a = (AmbientSample) tracker.sampleBuffer.slots[0];
        assertEquals(1, tracker.sampleBuffer.count);
        assertTrue(a.hasMag && a.hasLight && !a.hasPressure);
        assertEquals(120f, a.lux, 0f);

        Sensor proximity = add(Sensor.TYPE_PROXIMITY);
        shadowOf(proximity).setMaximumRange(5f);
        ProximityDetector detector = new ProximityDetector(app, () -> true, () -> true);
        detector.start(null);
        send(proximity, 1_000L, 0f);
        send(proximity, 2_000L, 5f); // at the maximum range: far
        assertTrue(((EventSample) detector.sampleBuffer.slots[0]).near);
        assertFalse(((EventSample) detector.sampleBuffer.slots[1]).near);
        // A significant-motion trigger is recorded only while the detector runs.
        ProximityDetector.onTriggerFired(detector);
        assertTrue(detector.triggered && ((EventSample) detector.sampleBuffer.slots[2]).isSignificantMotion);
        detector.stop();
        ProximityDetector.onTriggerFired(detector);
        assertFalse(detector.triggered);
        assertEquals(0, detector.sampleBuffer.count);
    }
}

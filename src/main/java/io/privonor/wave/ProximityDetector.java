/*
 * Feeds proximity readings and significant-motion trigger events into the buffered pipeline of
 * SensorBufferListener through forEachSample. start registers the proximity listener on the given
 * handler and arms the motion trigger. Each firing is recorded, emitted and re-armed. onRelease
 * cancels the trigger, clears the handler and resets state so start can run again. The started
 * flag gates all of this.
 */
package io.privonor.wave;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

/**
 * Combines proximity readings with significant motion triggers.
 * <ul>
 *   <li>Proximity: TYPE_PROXIMITY readings, compared against the sensor's maximum range</li>
 *   <li>Motion: TYPE_SIGNIFICANT_MOTION one-shot trigger, re-armed after each firing</li>
 * </ul>
 */
public final class ProximityDetector extends SensorBufferListener {

    public final float maxRange;
    public final PulseSensor proximityState;
    public final PulseSensor motionState;
    public final MotionTriggerListener triggerListener;

    public volatile long triggerTimeMicros;
    public volatile boolean triggered;
    public volatile boolean started;

    public Handler handler;

    public ProximityDetector(
            Application app,
            Function0 enableProximity,
            Function0 enableMotion
    ) {
        super(app, 64, ProximityEventMapper.INSTANCE, ProximityEventFilter.INSTANCE, ProximityEventReducer.INSTANCE);

        // The enable functions are invoked once here; what they return later has no effect on this
        // detector.
        this.proximityState = new PulseSensor(getSensorManager(), (Boolean) enableProximity.invoke(), Sensor.TYPE_PROXIMITY );
        this.motionState    = new PulseSensor(getSensorManager(), (Boolean) enableMotion.invoke(), Sensor.TYPE_SIGNIFICANT_MOTION );
        Sensor sensor = this.proximityState.sensor;
        // Without a proximity sensor, maxRange is 0, so no non-negative distance counts as near.
        maxRange = sensor != null
                ? sensor.getMaximumRange()
                : 0;

        this.triggerListener = new MotionTriggerListener(this);
    }

    public static final void onTriggerFired(ProximityDetector detector) {
        if (!detector.started) return;
        // Elapsed-realtime nanoseconds divided down to microseconds: 5,000,000,000 ns becomes
        // 5,000,000.
        final long now = SystemClock.elapsedRealtimeNanos() / 1000L;
        detector.triggered = true;
        detector.triggerTimeMicros = now;

        detector.forEachSample(new MotionTriggerEvent(now));

	    // A significant-motion trigger sensor disables itself after firing, so it is requested
	    // again to keep receiving triggers.
	    Sensor motionSensor = detector.motionState.sensor;
	    if (motionSensor != null) {
			SensorManager sm = detector.sensorManager;
			if (sm != null) {
				sm.requestTriggerSensor(
					detector.triggerListener,
					motionSensor
				);
			}
	    }
    }

    public final void start(Handler handler) {
        // A second start while running is ignored, so the listener and the trigger are not
        // registered twice.
        if (started) return;
        started = true;

        this.handler = handler;

        this.proximityState.registerListener(this, SensorManager.SENSOR_DELAY_NORMAL, handler);

        final Sensor motionSensor = this.motionState.sensor;
	    if (motionSensor != null) {
			boolean isRegistered = false;
			SensorManager sm = sensorManager;
			if (sm != null) {
				isRegistered = sm.requestTriggerSensor(
					triggerListener,
					motionSensor
				);
			}
			// registered stays false when no SensorManager is available, recording that the
			// trigger was not armed.
			if (this.motionState.sensor != null) {
				this.motionState.registered = isRegistered;
			}
	    }
    }

    @Override
    public final void onRelease() {
        if (!started) return;
        started = false;
        if (handler != null) {
	        // A null token removes every pending callback and message on this handler.
	        handler.removeCallbacksAndMessages(null);
        }

        final Sensor motionSensor = this.motionState.sensor;
	    if (motionSensor != null) {
			SensorManager sm = sensorManager;
			if (sm != null) {
				sm.cancelTriggerSensor(
					triggerListener,
					motionSensor
				);
			}
	    }

        handler = null;

        // Trigger state and both registered flags are cleared so that a later start begins fresh.
        triggered = false;
        triggerTimeMicros = 0L;
        this.proximityState.registered = null;
        this.motionState.registered = null;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event == null || event.sensor.getType() != Sensor.TYPE_PROXIMITY || event.values.length == 0) return;

        final float distance = event.values[0];
        // The comparison is strictly less than the maximum range: with maxRange 5.0, a reading of
        // 0 is near and a reading of 5.0 is far.
        final boolean near = distance < this.maxRange;
        forEachSample(new ProximityReading(event, distance, near) );
    }
}

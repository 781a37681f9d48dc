/*
 * Base class for sensor listeners that keep readings in a fixed-size ring buffer. Subclasses
 * provide onRelease and the sensor callback. forEachSample writes one slot under the buffer's lock
 * and advances it. stop releases resources, unregisters the listener and rewinds the ring.
 */
package io.privonor.wave;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SensorBufferListener implements SensorEventListener {

    public final SensorManager sensorManager;

    public final RingBuffer sampleBuffer;

    public final Function1 callback;

    public SensorBufferListener(
            Application application,
            int capacity,
            Function1 callback,
            Function0 factory,
            Function1 mapper
    ) {
        super();
        this.callback = callback;
        // When the service is missing or is not a SensorManager, sensorManager stays null, and
        // stop skips unregistering.
        final Object systemService = application.getSystemService("sensor");
        SensorManager sensorManager = null;
        if (systemService instanceof SensorManager) {
            sensorManager = (SensorManager) systemService;
        }
        this.sensorManager = sensorManager;
        this.sampleBuffer = new RingBuffer(capacity, factory, mapper);
    }

    public final SensorManager getSensorManager() {
        return this.sensorManager;
    }

    // Hands the current slot to the writer, then advances the ring position
    public final void forEachSample(Function1 writer) {
        RingBuffer ringBuffer = this.sampleBuffer;
        synchronized (ringBuffer) {
            writer.invoke(ringBuffer.slots[ringBuffer.position]);
            int next = ringBuffer.position + 1;
            int capacity = ringBuffer.capacity;
            // The position wraps around, e.g. with capacity 4 position 3 goes to 0. count stops at
            // capacity, so it tracks how many slots hold a sample.
            ringBuffer.position = next % capacity;
            int count = ringBuffer.count;
            if (count < capacity) {
                count++;
                ringBuffer.count = count;
            }
        }
    }

    public abstract void onRelease();

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public final void stop() {
        // onRelease runs before unregistering. The reset then takes the same lock as forEachSample
        // so it cannot interleave with a write. Only position and count are reset; slot contents
        // are left as they are.
        onRelease();
        SensorManager manager = this.sensorManager;
        if (manager != null) {
            manager.unregisterListener(this);
        }
        RingBuffer ringBuffer = this.sampleBuffer;
        synchronized (ringBuffer) {
            ringBuffer.position = 0;
            ringBuffer.count = 0;
        }
    }
}

/*
 * Keeps the latest readings of up to four motion sensors and runs forEachSample when the primary
 * sensor reports. Each PulseSensor is built with its own enable flag and type number. At
 * construction, the primary type is taken from the first tracker, in linear acceleration, gravity,
 * gyroscope, rotation order, whose sensor exists. Every recognised event refreshes its own buffer,
 * but only primary events trigger forEachSample, so the other buffers contribute whatever values
 * they last received. registerSensors registers every tracker and sets active. onRelease resets
 * all buffers to their empty state and clears each tracker's registered value.
 */
package io.privonor.wave

import android.app.Application
import android.hardware.SensorEvent
import android.os.Handler
import kotlin.math.sqrt

internal class SensorDataCollector(
    application: Application,
    private val delayProvider: () -> Number,
    samplingRateProvider: () -> Number,
    linearAccelFlag: () -> Boolean,
    gravityFlag: () -> Boolean,
    gyroFlag: () -> Boolean,
    rotationFlag: () -> Boolean
) : SensorBufferListener(
    application,
    samplingRateProvider().toInt(),
    AccelerometerSource,
    GyroscopeSource,
    RotationSource
) {

    /**
     * True while at least one registration from the last registerSensors call succeeded; onRelease
     * sets it back to false.
     */
    var active = false
    val linearAccelSensor = PulseSensor(getSensorManager(), linearAccelFlag(), 10)
    val gravitySensor = PulseSensor(getSensorManager(), gravityFlag(), 9)
    val gyroSensor = PulseSensor(getSensorManager(), gyroFlag(), 4)
    /**
     * The rotation tracker is given two type numbers but exposes a single sensorType. Events of
     * its other type are dropped in the rotation branch.
     */
    val rotationSensor = PulseSensor(getSensorManager(), rotationFlag(), 15, 11)
    /**
     * If no sensor exists this is null, and the final type check in onSensorChanged then never
     * passes, so forEachSample never runs.
     */
    private val sensorType =
        when {
            linearAccelSensor.sensor != null -> linearAccelSensor.sensorType
            gravitySensor.sensor != null -> gravitySensor.sensorType
            gyroSensor.sensor != null -> gyroSensor.sensorType
            rotationSensor.sensor != null -> rotationSensor.sensorType
            else -> null
        }
    val readings =
        SensorReadings()

    fun registerSensors(handler: Handler?) {
        // The delay is read fresh on each call and truncated to an Int, so 20.9 becomes 20.
        val delay = delayProvider().toInt()
        var hasAccel = linearAccelSensor.registerListener(this, delay, handler)
        var hasGravity = gravitySensor.registerListener(this, delay, handler)
        // Each result is stored before it is combined, and the rotation call sits on the left of
        // its ||. As a result, all four registerListener calls run whatever the earlier results
        // were, and active ends true if any of them succeeded.
        hasGravity = hasAccel || hasGravity
        hasAccel = gyroSensor.registerListener(this, delay, handler)
        hasAccel = hasAccel || hasGravity
        hasAccel = rotationSensor.registerListener(this, delay, handler) || hasAccel
        active = hasAccel
    }

    override fun onRelease() {
        active = false
        readings.linearAccel.fill(0f)
        readings.gravity.fill(0f)
        readings.gyro.fill(0f)
        // Rotation resets to (0, 0, 0, 1). This matches the w of 1 that the derivation below gives
        // for a zero vector.
        readings.rotation[0] = 0f
        readings.rotation[1] = 0f
        readings.rotation[2] = 0f
        readings.rotation[3] = 1f
        readings.linearAccelReady = false
        readings.gravityReady = false
        readings.gyroReady = false
        readings.rotationReady = false
        linearAccelSensor.registered = null
        gravitySensor.registered = null
        gyroSensor.registered = null
        rotationSensor.registered = null
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event, or one with fewer than three values, returns before any buffer is written.
        event ?: return
        val sensorType = event.sensor.type
        val timestamp =
            when (sensorType) {
                // The type number picks the buffer to fill. For example, an event of type 9 writes
                // readings.gravity and sets gravityReady.
                10 -> {
                    val x = event.values.getOrNull(0) ?: return
                    val y = event.values.getOrNull(1) ?: return
                    val z = event.values.getOrNull(2) ?: return
                    readings.linearAccel[0] = x
                    readings.linearAccel[1] = y
                    readings.linearAccel[2] = z
                    readings.linearAccelReady = true
                    event.timestamp
                }
                9 -> {
                    val x = event.values.getOrNull(0) ?: return
                    val y = event.values.getOrNull(1) ?: return
                    val z = event.values.getOrNull(2) ?: return
                    readings.gravity[0] = x
                    readings.gravity[1] = y
                    readings.gravity[2] = z
                    readings.gravityReady = true
                    event.timestamp
                }
                4 -> {
                    val x = event.values.getOrNull(0) ?: return
                    val y = event.values.getOrNull(1) ?: return
                    val z = event.values.getOrNull(2) ?: return
                    readings.gyro[0] = x
                    readings.gyro[1] = y
                    readings.gyro[2] = z
                    readings.gyroReady = true
                    event.timestamp
                }
                15, 11 -> {
                    // Only the rotation type the tracker reports is accepted; events of the other
                    // rotation type are ignored.
                    if (rotationSensor.sensorType != sensorType) return
                    val x = event.values.getOrNull(0) ?: return
                    val y = event.values.getOrNull(1) ?: return
                    val z = event.values.getOrNull(2) ?: return
                    // the scalar component is derived from x, y, z when the sensor does not report it
                    val w =
                        if (event.values.size >= 4) {
                            // A fourth value is used as given. Otherwise x = 0.6, y = 0, z = 0.6
                            // gives sqrt(1 − 0.72) ≈ 0.529, and a sum of squares of 1 or more
                            // gives 0 instead of NaN.
                            event.values[3]
                        } else {
                            (1f - (x * x + y * y + z * z))
                                .takeIf { it > 0f }
                                ?.let { sqrt(it) } ?: 0f
                        }
                    readings.rotation[0] = x
                    readings.rotation[1] = y
                    readings.rotation[2] = z
                    readings.rotation[3] = w
                    readings.rotationReady = true
                    event.timestamp
                }
                else -> return
            }
        // The buffer update above happens for every recognised type, but only the primary type
        // gets past this check.
        if (sensorType != this.sensorType) return
        // forEachSample runs with a SensorSnapshotCopier bound to this collector and this event's
        // timestamp.
        forEachSample(SensorSnapshotCopier(this, timestamp))
    }
}

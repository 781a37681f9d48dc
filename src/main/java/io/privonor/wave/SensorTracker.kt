/*
 * Keeps the latest magnetic field, light and pressure readings, each with a flag telling whether a
 * real reading has arrived. When the primary sensor reports, it runs forEachSample with a writer
 * built from the event's timestamp and this tracker. The enable and buffer-size providers are read
 * once at construction; the interval is read each time startListening runs. onRelease resets every
 * reading and flag and clears each helper's registration.
 */
package io.privonor.wave

import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.os.Handler

class SensorTracker(
    application: Application,
    private val intervalProvider: () -> Number,
    bufferSizeProvider: () -> Number,
    lightEnabledProvider: () -> Boolean,
    pressureEnabledProvider: () -> Boolean,
    magneticEnabledProvider: () -> Boolean
) : SensorBufferListener(
    application,
    bufferSizeProvider().toInt(),
    ResultExtractor,
    SecondaryResultExtractor,
    TertiaryResultExtractor
) {

    internal val magneticHelper = PulseSensor(
        sensorManager,
        magneticEnabledProvider(),
        Sensor.TYPE_MAGNETIC_FIELD
    )
    internal val lightHelper = PulseSensor(
        sensorManager,
        lightEnabledProvider(),
        Sensor.TYPE_LIGHT
    )
    internal val pressureHelper = PulseSensor(
        sensorManager,
        pressureEnabledProvider(),
        Sensor.TYPE_PRESSURE
    )

    /**
     * The first helper that has a sensor wins, in the order magnetic, light, pressure. If none has
     * one, the value is null and no samples are ever written.
     */
    private val primarySensorType = when {
        magneticHelper.sensor != null -> magneticHelper.sensorType
        lightHelper.sensor != null -> lightHelper.sensorType
        pressureHelper.sensor != null -> pressureHelper.sensorType
        else -> null
    }

    /**
     * The x, y and z components of the last magnetic reading; all zeros until hasMagneticField is
     * true.
     */
    val magneticField = FloatArray(3)
    var hasMagneticField = false
        private set

    var lightValue = 0f
        private set
    var hasLight = false
        private set

    var pressureValue = 0f
        private set
    var hasPressure = false
        private set

    fun startListening(handler: Handler) {
        // The interval is read again on each call, so a changed provider value applies the next
        // time listening starts.
        val interval = intervalProvider().toInt()
        magneticHelper.registerListener(this, interval, handler)
        lightHelper.registerListener(this, interval, handler)
        pressureHelper.registerListener(this, interval, handler)
    }

    override fun onRelease() {
        hasMagneticField = false
        hasLight = false
        hasPressure = false
        // Values are zeroed along with the flags, so readings from before a release never show up
        // as fresh.
        magneticField.fill(0f)
        lightValue = 0f
        pressureValue = 0f
        magneticHelper.registered = null
        lightHelper.registered = null
        pressureHelper.registered = null
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val sensorEvent = event ?: return

        val timestamp = when (sensorEvent.sensor.type) {
            Sensor.TYPE_MAGNETIC_FIELD -> {
                val values = sensorEvent.values
                // An event with fewer values than expected is dropped without changing the stored
                // reading or flag.
                if (values.size < 3) return
                System.arraycopy(values, 0, magneticField, 0, 3)
                hasMagneticField = true
                sensorEvent.timestamp
            }
            Sensor.TYPE_LIGHT -> {
                val values = sensorEvent.values
                if (values.isEmpty()) return
                lightValue = values[0]
                hasLight = true
                sensorEvent.timestamp
            }
            Sensor.TYPE_PRESSURE -> {
                val values = sensorEvent.values
                if (values.isEmpty()) return
                pressureValue = values[0]
                hasPressure = true
                sensorEvent.timestamp
            }
            else -> return
        }

        // Only the primary sensor's events start sampling; events from the other sensors just
        // refresh their own fields.
        if (sensorEvent.sensor.type == primarySensorType) {
            forEachSample(EventDataWriter(timestamp, this))
        }
    }

}

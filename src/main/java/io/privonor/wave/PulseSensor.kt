package io.privonor.wave

import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler

/**
 * Responsible for providing access to sensors used by Pulse.
 */
internal class PulseSensor(
    private val sensorManager: SensorManager?,
    private val enabled: Boolean,
    vararg types: Int
) {
    /**
     * The sensor lookup runs once, at construction.
     */
    private val cachedSensor = SensorLookup.lookup(sensorManager, types)
    /**
     * Stays null until a registration result is recorded. getStatus reports FAILED only when this
     * is false.
     */
    @JvmField
    var registered: Boolean? = null

    val available = cachedSensor != null
    val sensorType = cachedSensor?.type

    /**
     * A disabled sensor has no target, so registerListener returns false without calling the
     * manager.
     */
    @JvmField
    val sensor: Sensor? = if (!enabled) null else cachedSensor

    /**
     * Attempts to register the provided listener with the sensor events.
     *
     * @return true if listener was correctly registered, otherwise it returns false
     */
    fun registerListener(listener: SensorEventListener, sampleRate: Int, handler: Handler?): Boolean {
        val target = sensor ?: return false
        return try {
            // A null sensorManager counts as a failed registration.
            val result = sensorManager?.registerListener(listener, target, sampleRate, handler) ?: false
            registered = result
            result
        } catch (e: Exception) {
            AppLogger.instance.logWarn(
                LogTag.Pulse,
                LogTag.Init,
                "Failed to register pulse manager",
                e,
                "Target" to target.name
            )
            registered = false
            false
        }
    }

    /**
     * @return the status of the sensor.
     */
    fun status(): PulseStatus = when {
        !available -> PulseStatus.NOT_PRESENT
        !enabled -> PulseStatus.DISABLED
        registered == false -> PulseStatus.FAILED
        else -> PulseStatus.ACTIVE
    }
}

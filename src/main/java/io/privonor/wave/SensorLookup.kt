package io.privonor.wave

import android.hardware.Sensor
import android.hardware.SensorManager

/** Finds the device's default sensor of the first of the given types that has one. */
internal object SensorLookup {
    fun lookup(sensorManager: SensorManager?, types: IntArray): Sensor? =
        types.asSequence().mapNotNull { sensorManager?.getDefaultSensor(it) }.firstOrNull()
}

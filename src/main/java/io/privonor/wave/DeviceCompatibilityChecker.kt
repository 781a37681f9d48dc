package io.privonor.wave

import android.content.Context
import android.os.PowerManager

/** Tells whether the device runs in its power-save mode; null when the power service can't say. */
class DeviceCompatibilityChecker(private val context: Context) {
    fun isLowPowerDevice(): Boolean? = try {
        (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isPowerSaveMode
    } catch (e: Exception) {
        null
    }
}

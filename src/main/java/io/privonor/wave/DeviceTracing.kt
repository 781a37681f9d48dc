package io.privonor.wave

/**
 * The logger that traces each device value fetch of the device info; unset, the fetches run
 * without trace lines.
 */
object DeviceTracing {
    @JvmField
    var logger: AppLogger? = null
}

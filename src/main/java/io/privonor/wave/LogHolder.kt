package io.privonor.wave

/**
 * The logger the device collectors and reflection helpers report their failures to. With no
 * logger set, failures are silent.
 */
object LogHolder {
    @JvmField
    var logger: AppLogger? = AppLogger.instance

    /**
     * Reports a failed read, unless the error or one of its causes is of an [ignored] type.
     */
    @JvmStatic
    fun logError(error: Throwable, ignored: List<Class<out Throwable>>) {
        if (generateSequence(error) { it.cause }.any { cause -> ignored.any { it.isInstance(cause) } }) return
        logger?.logError(LogTag.DeviceInfo, "Failed to collect device info", error)
    }

    @JvmStatic
    fun handleException(error: Throwable, ignored: List<Class<out Throwable>>) = logError(error, ignored)
}

package io.privonor.wave

/**
 * Hooks the Logger into another network's SDK, found by its class name: [start] installs the
 * listeners that report to the callback. Loading starts it once.
 */
abstract class SdkLoader(@JvmField val className: String) {
    private var started = false

    fun load(callback: ImpressionLogger) {
        if (started) return
        started = true
        start(callback)
    }

    abstract fun start(logger: ImpressionLogger)
}

package io.privonor.wave

/**
 * The SDK's screens work only once the app has handed over its Application (a screen the system
 * brings back in a fresh process before that finishes at once).
 */
object ActivityEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean = WaveServices.application != null
}

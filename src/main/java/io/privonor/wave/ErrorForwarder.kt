/*
 * Passes any value to the callback cast to Exception; the cast fails on null or on a value that is
 * not an Exception.
 */
package io.privonor.wave

class ErrorForwarder(private val callback: PulseSampleFailureHandler) : (Any?) -> Unit {
    override fun invoke(e: Any?) {
        callback(e as Exception)
    }
}

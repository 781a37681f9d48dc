/*
 * Supplies true on every call wherever a Boolean-returning function is expected.
 */
package io.privonor.wave

internal object TrueProvider : () -> Boolean {
    override fun invoke(): Boolean = true
}

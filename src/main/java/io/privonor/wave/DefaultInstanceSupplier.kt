/*
 * Returns a new ViewCallbackState on every call, never a shared one.
 */
package io.privonor.wave

object DefaultInstanceSupplier : () -> ViewCallbackState {
    override fun invoke(): ViewCallbackState {
        return ViewCallbackState()
    }
}

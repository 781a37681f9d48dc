/*
 * When invoked, passes the stored error, wrapped in an ErrorWrapper, to the callback.
 */
package io.privonor.wave

private class ErrorCallback(
    private val callback: (ErrorWrapper) -> Unit,
    private val error: IllegalArgumentException
) : () -> Unit {
    override fun invoke() {
        callback(ErrorWrapper(error))
    }
}

/*
 * Holds a fixed IOException and delivers it to the callback only when invoked.
 */
package io.privonor.wave

import java.io.IOException

internal class ExceptionCallback(
    private val callback: (Throwable) -> Unit,
    private val error: IOException
) : () -> Unit {
    override fun invoke() {
        callback(error)
    }
}

package io.privonor.wave

import java.io.IOException

/**
 * Invokes [callback] with the captured [error].
 */
class IoErrorCallback(
    private val callback: (IOException) -> Unit,
    private val error: IOException,
) : () -> Unit {
    /**
     * Lets an already-captured error be delivered later as a no-argument task.
     */
    override fun invoke() = callback(error)
}

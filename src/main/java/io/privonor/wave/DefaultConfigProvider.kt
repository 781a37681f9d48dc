/*
 * Returns a new RetryPolicy(4, true, 2) on each call.
 */
package io.privonor.wave

object DefaultConfigProvider : () -> RetryPolicy {
    override fun invoke(): RetryPolicy {
        return RetryPolicy(4, true, 2)
    }
}

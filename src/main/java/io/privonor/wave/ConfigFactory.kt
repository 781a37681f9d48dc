/*
 * Creates a new RetryPolicy per call through one shared instance.
 */
package io.privonor.wave

class ConfigFactory : () -> RetryPolicy {
    companion object {
        @JvmField
        val instance: ConfigFactory = ConfigFactory()
    }

    override fun invoke(): RetryPolicy = RetryPolicy()
}

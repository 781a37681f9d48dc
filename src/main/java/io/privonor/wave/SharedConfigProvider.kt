/*
 * Returns WaveServices' shared ActivityHost each time it is invoked.
 */
package io.privonor.wave

internal object SharedConfigProvider : () -> ActivityHost {
    override fun invoke(): ActivityHost = WaveServices.activityHost.value
}

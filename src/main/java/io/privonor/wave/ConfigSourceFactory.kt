/*
 * Supplies the shared config source held by WaveServices each time it is invoked.
 */
package io.privonor.wave

import kotlin.jvm.internal.Lambda

object ConfigSourceFactory : Lambda<ConfigSource>(0), Function0<ConfigSource> {
    override fun invoke(): ConfigSource = WaveServices.configSource.value as ConfigSource
}

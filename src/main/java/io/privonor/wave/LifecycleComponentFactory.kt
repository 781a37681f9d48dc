package io.privonor.wave

/**
 * Reads both service values at call time and builds a new LogConfigHolder on each call.
 */
val LifecycleComponentFactory = { ->
    LogConfigHolder(WaveServices.waveLifecycle.value, WaveServices.configSource.value)
}

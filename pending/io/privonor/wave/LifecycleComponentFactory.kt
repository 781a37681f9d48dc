package io.privonor.wave

/**
 * Reads both service values at call time and builds a new ConfigProvider5 on each call.
 */
val LifecycleComponentFactory = { ->
    ConfigProvider5(WaveServices.waveLifecycle.value, WaveServices.configSource.value)
}

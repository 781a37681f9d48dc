/*
 * Lambda that reruns the checker's low-power device test each time it is called.
 */
package io.privonor.wave

val lowPowerCheck = { WaveServices.deviceCompatibilityChecker.value.isLowPowerDevice() }

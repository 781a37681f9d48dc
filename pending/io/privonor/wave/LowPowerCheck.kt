/*
 * Lambda returning the checker's isLowPowerDevice result, asked anew on every call.
 */
package io.privonor.wave

private val lowPowerCheck = { DeviceModule.deviceCompatibilityChecker.isLowPowerDevice() }

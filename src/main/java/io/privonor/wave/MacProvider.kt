package io.privonor.wave

/**
 * The MAC address collector: the device info sends the address's hashes only while the scope
 * allows it.
 */
class MacProvider(@JvmField val device: DeviceSettings, scope: CollectorScope) : BaseLogHandler(scope, LogSource.MAC)

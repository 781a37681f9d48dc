package io.privonor.wave

/**
 * The device id (DID) collector: the device info sends the id's hashes only while the scope allows it.
 */
class DidProvider(@JvmField val device: DeviceSettings, scope: CollectorScope) : BaseLogHandler(scope, LogSource.DID)

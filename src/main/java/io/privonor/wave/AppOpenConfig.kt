package io.privonor.wave

/**
 * What the app open event keeps between starts: the storage its last send time is written to.
 */
class AppOpenConfig(@JvmField val storage: ConfigSource)

package io.privonor.wave

/** The log key of a show's Snapshot. */
object SnapshotLogKey {
    @JvmField
    val key: NamedEnum = LogKey("Snapshot")
}

package io.privonor.wave

/** Timestamp (µs) of a motion sample slot, for the recent-window walk. */
internal object AccelerometerSource : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = (it as SensorState).timestampMicros
}

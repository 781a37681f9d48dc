package io.privonor.wave

/** Timestamp (µs) of an event sample slot, for the recent-window walk. */
internal object ProximityEventMapper : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = (it as EventSample).timestampMicros
}

package io.privonor.wave

/** Copies an event sample slot out of the ring, so later writes leave the copy unchanged. */
internal object ProximityEventReducer : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        val slot = it as EventSample
        val copy = EventSample()
        copy.timestampMicros = slot.timestampMicros
        copy.hasProximity = slot.hasProximity
        copy.proximityDistance = slot.proximityDistance
        copy.near = slot.near
        copy.hasSignificantMotion = slot.hasSignificantMotion
        copy.isSignificantMotion = slot.isSignificantMotion
        return copy
    }
}

package io.privonor.wave

/** Makes the event sample slots of the detector's ring. */
internal object ProximityEventFilter : () -> Any? {
    override fun invoke(): Any? = EventSample()
}

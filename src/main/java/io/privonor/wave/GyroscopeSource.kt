package io.privonor.wave

/** Makes the motion sample slots of the collector's ring. */
internal object GyroscopeSource : () -> Any? {
    override fun invoke(): Any? = SensorState()
}

package io.privonor.wave

/** Copies a motion sample slot out of the ring, so later writes leave the copy unchanged. */
internal object RotationSource : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        val slot = it as SensorState
        val copy = SensorState()
        slot.accelerometer.copyInto(copy.accelerometer)
        slot.gravity.copyInto(copy.gravity)
        slot.magnetic.copyInto(copy.magnetic)
        slot.quaternion.copyInto(copy.quaternion)
        copy.hasAccelerometer = slot.hasAccelerometer
        copy.hasGravity = slot.hasGravity
        copy.hasMagnetic = slot.hasMagnetic
        copy.hasQuaternion = slot.hasQuaternion
        copy.timestampMicros = slot.timestampMicros
        return copy
    }
}

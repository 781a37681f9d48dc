package io.privonor.wave

/**
 * Writes the collector's latest readings into a motion sample slot, stamped with the event time
 * in µs: linear acceleration, gravity, gyroscope (the third vector) and the rotation quaternion.
 */
internal class SensorSnapshotCopier(
    private val collector: SensorDataCollector,
    private val timestampNanos: Long,
) : (Any?) -> Unit {
    override fun invoke(slot: Any?) {
        val state = slot as SensorState
        val readings = collector.readings
        readings.linearAccel.copyInto(state.accelerometer)
        readings.gravity.copyInto(state.gravity)
        readings.gyro.copyInto(state.magnetic)
        readings.rotation.copyInto(state.quaternion)
        state.hasAccelerometer = readings.linearAccelReady
        state.hasGravity = readings.gravityReady
        state.hasMagnetic = readings.gyroReady
        state.hasQuaternion = readings.rotationReady
        state.timestampMicros = timestampNanos / 1000L
    }
}

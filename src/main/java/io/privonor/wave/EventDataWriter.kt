package io.privonor.wave

// Writes the timestamp in µs and the sensor readings that are available onto the sample,
// flagging each reading as present or absent.
internal class EventDataWriter(
    private val timestampNanos: Long,
    private val sample: SensorTracker,
) : (AmbientSample) -> Unit {
    override fun invoke(event: AmbientSample) {
        // Integer division truncates, e.g. 12_999 ns becomes 12 µs.
        event.timestampMicros = timestampNanos / 1000L
        val sensor = sample
        // The flags are always written, so values left from an earlier reading are not taken as
        // present.
        if (sensor.hasMagneticField) {
            event.magnetic[0] = sensor.magneticField[0]
            event.magnetic[1] = sensor.magneticField[1]
            event.magnetic[2] = sensor.magneticField[2]
            event.hasMag = true
        } else {
            event.hasMag = false
        }
        if (sensor.hasLight) {
            event.lux = sensor.lightValue
            event.hasLight = true
        } else {
            event.hasLight = false
        }
        if (sensor.hasPressure) {
            event.pressureHpa = sensor.pressureValue
            event.hasPressure = true
        } else {
            event.hasPressure = false
        }
    }
}

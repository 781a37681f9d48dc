package io.privonor.wave

import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The Pulse messages survive the wire: nested vectors, absent fields and the wide feature message. */
class PulseMessagesTest {
    @Test
    fun rawMotionSampleAndFeaturesRoundTrip() {
        val record = RawMotionSample(
            timestampMicros = 2_000L,
            accelerometer = Vector3(0.1f, null, 0.3f, ByteString.EMPTY),
            quaternion = QuaternionProto(0f, 0f, 0.6f, 0.8f),
        )
        val decoded = RawMotionSample.ADAPTER.decode(RawMotionSample.ADAPTER.encode(record))
        assertEquals(2_000L, decoded.timestampMicros)
        assertEquals(0.3f, decoded.accelerometer!!.valueC!!, 0f)
        assertNull(decoded.accelerometer!!.valueB)
        assertNull(decoded.gravity)
        assertEquals(0.8f, decoded.quaternion!!.w!!, 0f)

        val features = AccelerometerFeatures(accelerometerX = 1.5f, stepModelOobCount = 7, landscape = true)
        val back = AccelerometerFeatures.ADAPTER.decode(AccelerometerFeatures.ADAPTER.encode(features))
        assertEquals(1.5f, back.accelerometerX!!, 0f)
        assertEquals(7, back.stepModelOobCount)
        assertEquals(true, back.landscape)
        assertNull(back.accelMean)
    }
}

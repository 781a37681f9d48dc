/*
 * Declares a proto2 message of 117 optional motion, orientation and environment features, which
 * the Wire library encodes and decodes. Each constructor parameter is one field: its WireField
 * annotation gives the wire tag, the ProtoAdapter for its scalar type, and a schemaIndex that is
 * always one below the tag. All fields default to null, so an instance built with named arguments
 * sets only what it is given, and the rest stay absent on the wire. Tag 75 is int32, tags 114 to
 * 117 are booleans, and all other fields are floats. Unrecognized tags met while decoding are kept
 * in unknownFields.
 */
package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/** Accelerometer features of a Pulse event (pulse.signal.v1.AccelerometerFeatures). */
class AccelerometerFeatures(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 0)
    @JvmField val accelerometerX: Float? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 1)
    @JvmField val accelerometerY: Float? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 2)
    @JvmField val accelerometerZ: Float? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 3)
    @JvmField val accelMean: Float? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 4)
    @JvmField val accelStd: Float? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 5)
    @JvmField val accelMin: Float? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 6)
    @JvmField val accelMax: Float? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 7)
    @JvmField val accelMedian: Float? = null,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 8)
    @JvmField val accelIqr: Float? = null,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 9)
    @JvmField val accelSkewness: Float? = null,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 10)
    @JvmField val accelKurtosis: Float? = null,
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 11)
    @JvmField val accelEnergy: Float? = null,
    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 12)
    @JvmField val accelEntropy: Float? = null,
    @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 13)
    @JvmField val accelZeroCrossings: Float? = null,
    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 14)
    @JvmField val accelPeakCount: Float? = null,
    @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 15)
    @JvmField val accelMeanX: Float? = null,
    @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 16)
    @JvmField val accelMeanY: Float? = null,
    @field:WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 17)
    @JvmField val accelMeanZ: Float? = null,
    @field:WireField(tag = 19, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 18)
    @JvmField val accelStdX: Float? = null,
    @field:WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 19)
    @JvmField val accelStdY: Float? = null,
    @field:WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 20)
    @JvmField val accelStdZ: Float? = null,
    @field:WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 21)
    @JvmField val accelMinX: Float? = null,
    @field:WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 22)
    @JvmField val accelMinY: Float? = null,
    @field:WireField(tag = 24, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 23)
    @JvmField val accelMinZ: Float? = null,
    @field:WireField(tag = 25, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 24)
    @JvmField val accelMaxX: Float? = null,
    @field:WireField(tag = 26, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 25)
    @JvmField val accelMaxY: Float? = null,
    @field:WireField(tag = 27, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 26)
    @JvmField val accelMaxZ: Float? = null,
    @field:WireField(tag = 28, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 27)
    @JvmField val accelRangeX: Float? = null,
    @field:WireField(tag = 29, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 28)
    @JvmField val accelRangeY: Float? = null,
    @field:WireField(tag = 30, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 29)
    @JvmField val accelRangeZ: Float? = null,
    @field:WireField(tag = 31, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 30)
    @JvmField val peakAccelerometerX: Float? = null,
    @field:WireField(tag = 32, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 31)
    @JvmField val accelRange: Float? = null,
    @field:WireField(tag = 33, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 32)
    @JvmField val motionEntropyModelOobCount: Float? = null,
    @field:WireField(tag = 34, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 33)
    @JvmField val totalEnergyModelOobCount: Float? = null,
    @field:WireField(tag = 35, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 34)
    @JvmField val dominantFreqModelOobCount: Float? = null,
    @field:WireField(tag = 36, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 35)
    @JvmField val durationEntropyForestScore: Float? = null,
    @field:WireField(tag = 37, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 36)
    @JvmField val motionEntropyForestScore: Float? = null,
    @field:WireField(tag = 38, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 37)
    @JvmField val totalEnergyForestScore: Float? = null,
    @field:WireField(tag = 39, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 38)
    @JvmField val dominantFreqForestScore: Float? = null,
    @field:WireField(tag = 40, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 39)
    @JvmField val gestureClass: Float? = null,
    @field:WireField(tag = 41, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 40)
    @JvmField val shakeIntensity: Float? = null,
    @field:WireField(tag = 42, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 41)
    @JvmField val shakeGestureType: Float? = null,
    @field:WireField(tag = 43, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 42)
    @JvmField val shakeLogisticScore: Float? = null,
    @field:WireField(tag = 44, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 43)
    @JvmField val shakeTreesScore: Float? = null,
    @field:WireField(tag = 45, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 44)
    @JvmField val burstStartOffsetMs: Float? = null,
    @field:WireField(tag = 46, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 45)
    @JvmField val burstEndOffsetMs: Float? = null,
    @field:WireField(tag = 47, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 46)
    @JvmField val gestureEdgeCount: Float? = null,
    @field:WireField(tag = 48, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 47)
    @JvmField val gestureDirectionChangeCount: Float? = null,
    @field:WireField(tag = 49, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 48)
    @JvmField val averageSoleDistanceMs: Float? = null,
    @field:WireField(tag = 50, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 49)
    @JvmField val soleCoverageVariance: Float? = null,
    @field:WireField(tag = 51, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 50)
    @JvmField val largestBurstDurationMs: Float? = null,
    @field:WireField(tag = 52, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 51)
    @JvmField val largestValueMagnitude: Float? = null,
    @field:WireField(tag = 53, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 52)
    @JvmField val meanMagnitude: Float? = null,
    @field:WireField(tag = 54, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 53)
    @JvmField val averageMagnitudePerMs: Float? = null,
    @field:WireField(tag = 55, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 54)
    @JvmField val averageMagnitudePerEdge: Float? = null,
    @field:WireField(tag = 56, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 55)
    @JvmField val magnitudeBins25: Float? = null,
    @field:WireField(tag = 57, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 56)
    @JvmField val averageNormalizedPeak: Float? = null,
    @field:WireField(tag = 58, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 57)
    @JvmField val magnitudeBins50: Float? = null,
    @field:WireField(tag = 59, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 58)
    @JvmField val soleCoverageSlope: Float? = null,
    @field:WireField(tag = 60, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 59)
    @JvmField val magnitudeBins75: Float? = null,
    @field:WireField(tag = 61, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 60)
    @JvmField val soleCoverageBin0: Float? = null,
    @field:WireField(tag = 62, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 61)
    @JvmField val magnitudeBins100: Float? = null,
    @field:WireField(tag = 63, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 62)
    @JvmField val soleCoverageBin1: Float? = null,
    @field:WireField(tag = 64, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 63)
    @JvmField val edgeVariance: Float? = null,
    @field:WireField(tag = 65, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 64)
    @JvmField val soleCoverageBin2: Float? = null,
    @field:WireField(tag = 66, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 65)
    @JvmField val pitch: Float? = null,
    @field:WireField(tag = 67, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 66)
    @JvmField val soleCoverageBin3: Float? = null,
    @field:WireField(tag = 68, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 67)
    @JvmField val roll: Float? = null,
    @field:WireField(tag = 69, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 68)
    @JvmField val azimuth: Float? = null,
    @field:WireField(tag = 70, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 69)
    @JvmField val soleCoverageClass: Float? = null,
    @field:WireField(tag = 71, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 70)
    @JvmField val durationZ: Float? = null,
    @field:WireField(tag = 72, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 71)
    @JvmField val durationS: Float? = null,
    @field:WireField(tag = 73, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 72)
    @JvmField val distanceScore: Float? = null,
    @field:WireField(tag = 74, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 73)
    @JvmField val distanceClass: Float? = null,
    @field:WireField(tag = 75, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 74)
    @JvmField val stepModelOobCount: Int? = null,
    @field:WireField(tag = 76, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 75)
    @JvmField val stepForestScore: Float? = null,
    @field:WireField(tag = 77, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 76)
    @JvmField val stepClass: Float? = null,
    @field:WireField(tag = 78, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 77)
    @JvmField val totalGestureEnergy: Float? = null,
    @field:WireField(tag = 79, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 78)
    @JvmField val stepDelta: Float? = null,
    @field:WireField(tag = 80, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 79)
    @JvmField val stepDeltaZ: Float? = null,
    @field:WireField(tag = 81, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 80)
    @JvmField val windowGravityMagnitude: Float? = null,
    @field:WireField(tag = 82, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 81)
    @JvmField val windowGravityStd: Float? = null,
    @field:WireField(tag = 83, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 82)
    @JvmField val peakDeviceRotationY: Float? = null,
    @field:WireField(tag = 84, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 83)
    @JvmField val peakDeviceRotationZ: Float? = null,
    @field:WireField(tag = 85, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 84)
    @JvmField val durationEntropyModelOobCount: Float? = null,
    @field:WireField(tag = 86, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 85)
    @JvmField val peakAccelerometerY: Float? = null,
    @field:WireField(tag = 87, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 86)
    @JvmField val peakAccelerometerZ: Float? = null,
    @field:WireField(tag = 88, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 87)
    @JvmField val peakGyroscopeX: Float? = null,
    @field:WireField(tag = 89, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 88)
    @JvmField val peakGyroscopeY: Float? = null,
    @field:WireField(tag = 90, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 89)
    @JvmField val peakGyroscopeZ: Float? = null,
    @field:WireField(tag = 91, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 90)
    @JvmField val peakDeviceRotationX: Float? = null,
    @field:WireField(tag = 92, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 91)
    @JvmField val zShiftedAbsoluteHumidity: Float? = null,
    @field:WireField(tag = 93, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 92)
    @JvmField val dewPointC: Float? = null,
    @field:WireField(tag = 94, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 93)
    @JvmField val dewPointZ: Float? = null,
    @field:WireField(tag = 95, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 94)
    @JvmField val zShiftedDewPointC: Float? = null,
    @field:WireField(tag = 96, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 95)
    @JvmField val vaporPressureDeficitKpa: Float? = null,
    @field:WireField(tag = 97, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 96)
    @JvmField val vaporPressureDeficitZ: Float? = null,
    @field:WireField(tag = 98, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 97)
    @JvmField val zShiftedVaporPressureDeficitKpa: Float? = null,
    @field:WireField(tag = 99, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 98)
    @JvmField val cumulativeRaw: Float? = null,
    @field:WireField(tag = 100, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 99)
    @JvmField val cumulativeZ: Float? = null,
    @field:WireField(tag = 101, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 100)
    @JvmField val cumulativeDeltaZ: Float? = null,
    @field:WireField(tag = 102, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 101)
    @JvmField val meanTemperatureC: Float? = null,
    @field:WireField(tag = 103, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 102)
    @JvmField val meanTemperatureZ: Float? = null,
    @field:WireField(tag = 104, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 103)
    @JvmField val zShiftedTemperatureC: Float? = null,
    @field:WireField(tag = 105, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 104)
    @JvmField val absoluteHumidity: Float? = null,
    @field:WireField(tag = 106, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 105)
    @JvmField val absoluteHumidityZ: Float? = null,
    @field:WireField(tag = 107, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 106)
    @JvmField val soleCoverageBin4: Float? = null,
    @field:WireField(tag = 108, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 107)
    @JvmField val soleCoverageLeftModelOobCount: Float? = null,
    @field:WireField(tag = 109, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 108)
    @JvmField val soleCoverageRightModelOobCount: Float? = null,
    @field:WireField(tag = 110, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 109)
    @JvmField val soleCoverageLeftForestScore: Float? = null,
    @field:WireField(tag = 111, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 110)
    @JvmField val soleCoverageRightForestScore: Float? = null,
    @field:WireField(tag = 112, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 111)
    @JvmField val soleCoverageForestScore: Float? = null,
    @field:WireField(tag = 113, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 112)
    @JvmField val soleCoveragePssModelOobCount: Float? = null,
    @field:WireField(tag = 114, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 113)
    @JvmField val faceUp: Boolean? = null,
    @field:WireField(tag = 115, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 114)
    @JvmField val faceDown: Boolean? = null,
    @field:WireField(tag = 116, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 115)
    @JvmField val portrait: Boolean? = null,
    @field:WireField(tag = 117, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 116)
    @JvmField val landscape: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AccelerometerFeatures, Nothing>(ADAPTER, unknownFields) {
    // The builder type is Nothing, so this message has no builder, and any call throws
    // AssertionError. To change a value, construct a new instance and pass the fields again with
    // named arguments.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    // Holds the one adapter given to the Message base class by every instance; it handles
    // encoding, decoding and size for all of them.
    companion object {
        // @JvmField exposes ADAPTER as a static field, where Wire's ProtoAdapter.get(Class) and
        // Java callers look for it. The adapter is built at runtime from this class's WireField
        // annotations. Decoding fills null for every tag missing from the bytes, and encoding
        // skips null fields. The type URL is the name under which this message travels inside a
        // packed google.protobuf.Any, and PROTO_2 declares the proto2 syntax of its schema.
        @JvmField
        val ADAPTER: ProtoAdapter<AccelerometerFeatures> =
            ProtoAdapter.newMessageAdapter(AccelerometerFeatures::class.java, "type.googleapis.com/pulse.signal.v1.AccelerometerFeatures", Syntax.PROTO_2)
    }
}

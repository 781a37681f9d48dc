/*
 * Groups the sensor features of one Pulse event into a Wire message with one nullable field per
 * feature group, under tags 1 to 11 in constructor order. The adapter is built by reflection, so
 * each field's tag, nested adapter and schema position come from its WireField annotation. A group
 * left null is not written when encoded. PulseEvent carries this message as its signals field
 * under tag 6, so one PulseEvent holds at most one set of these groups.
 */
package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/** The sensor features of a Pulse event, one message per feature group (pulse.signal.v1.PulseSignals). */
internal class PulseSettings(
    @field:WireField(tag = 1, adapter = "io.privonor.wave.AccelerometerFeatures#ADAPTER", schemaIndex = 0)
    @JvmField val accelerometer: AccelerometerFeatures? = null,
    @field:WireField(tag = 2, adapter = "io.privonor.wave.AdMetricsMessage#ADAPTER", schemaIndex = 1)
    @JvmField val gyroscope: AdMetricsMessage? = null,
    @field:WireField(tag = 3, adapter = "io.privonor.wave.CombinedMotionFeatures#ADAPTER", schemaIndex = 2)
    @JvmField val combinedMotion: CombinedMotionFeatures? = null,
    @field:WireField(tag = 4, adapter = "io.privonor.wave.FloatSettingsMessage2#ADAPTER", schemaIndex = 3)
    @JvmField val rotation: FloatSettingsMessage2? = null,
    @field:WireField(tag = 5, adapter = "io.privonor.wave.RotationVectorFeatures#ADAPTER", schemaIndex = 4)
    @JvmField val gravity: RotationVectorFeatures? = null,
    @field:WireField(tag = 6, adapter = "io.privonor.wave.MagnetometerFeatures#ADAPTER", schemaIndex = 5)
    @JvmField val magnetometer: MagnetometerFeatures? = null,
    @field:WireField(tag = 7, adapter = "io.privonor.wave.SettingsMessage#ADAPTER", schemaIndex = 6)
    @JvmField val derived: SettingsMessage? = null,
    @field:WireField(tag = 8, adapter = "io.privonor.wave.LightFeatures#ADAPTER", schemaIndex = 7)
    @JvmField val light: LightFeatures? = null,
    @field:WireField(tag = 9, adapter = "io.privonor.wave.ProximityFeatures#ADAPTER", schemaIndex = 8)
    @JvmField val proximity: ProximityFeatures? = null,
    @field:WireField(tag = 10, adapter = "io.privonor.wave.PressureFeatures#ADAPTER", schemaIndex = 9)
    @JvmField val pressure: PressureFeatures? = null,
    @field:WireField(tag = 11, adapter = "io.privonor.wave.FlagRatioMessage#ADAPTER", schemaIndex = 10)
    @JvmField val significantMotion: FlagRatioMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PulseSettings, Nothing>(ADAPTER, unknownFields) {
    // No builder exists; pass every group to the constructor.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    companion object {
        // In each annotation, schemaIndex equals the tag minus one, which keeps the reflective
        // adapter's field order matching the tags. The type URL registered here names
        // pulse.signal.v1.PulseSignals.
        @JvmField
        val ADAPTER: ProtoAdapter<PulseSettings> =
            ProtoAdapter.newMessageAdapter(PulseSettings::class.java, "type.googleapis.com/pulse.signal.v1.PulseSignals", Syntax.PROTO_2)
    }
}

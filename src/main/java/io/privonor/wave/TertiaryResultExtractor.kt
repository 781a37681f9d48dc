package io.privonor.wave

/** Copies an ambient sample slot out of the ring, so later writes leave the copy unchanged. */
internal object TertiaryResultExtractor : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        val slot = it as AmbientSample
        val copy = AmbientSample()
        copy.timestampMicros = slot.timestampMicros
        slot.magnetic.copyInto(copy.magnetic)
        copy.hasMag = slot.hasMag
        copy.lux = slot.lux
        copy.hasLight = slot.hasLight
        copy.pressureHpa = slot.pressureHpa
        copy.hasPressure = slot.hasPressure
        return copy
    }
}

package io.privonor.wave

/** The motion, ambient and event features of one window. */
class FeatureBundle(
    @JvmField val motion: SdkConfig,
    @JvmField val ambient: AmbientFeatureSet,
    @JvmField val events: EventFeatureSet,
)

package io.privonor.wave

/** Which optional parts of the motion features MotionFeatures.buildFeatureSet computes. */
class FeatureOptions(
    val includeSpectrum: Boolean,
    val includeGravity: Boolean,
    val includeBeatAnalysis: Boolean,
    val inferActivity: Boolean,
)

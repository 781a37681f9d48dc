package io.privonor.wave

/** Periodicity of one series (SignalStats.analyzeBeats): peaks, peaks per second and spacing. */
class BeatStats(
    val peakCount: Int,
    @JvmField val cadenceHz: Float,
    val intervalStd: Float,
    val intervalMean: Float,
)
